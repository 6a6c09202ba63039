package com.sg.beldelix

import android.util.Base64
import java.nio.charset.Charset
import kotlin.text.Charsets

/**
 * Wraps android.util.Base64 so that every failure is caught, its stack trace is printed, and null
 * is returned instead of an exception. String inputs are encoded as UTF-8 bytes, and decoded
 * output is read back as UTF-8. The NoWrap and UrlSafe helpers only fix the flags. Text must be
 * decoded with flags that match how it was encoded.
 */
object Base64Utils {

    /**
     * DEFAULT inserts a line break every 76 output characters and keeps '=' padding.
     */
    private const val DEFAULT_FLAGS = Base64.DEFAULT

    private const val NO_PADDING_FLAGS = Base64.NO_PADDING

    private const val NO_WRAP_FLAGS = Base64.NO_WRAP

    /**
     * URL_SAFE replaces '+' and '/' with '-' and '_'.
     */
    private const val URL_SAFE_FLAGS = Base64.URL_SAFE

    fun encode(input: ByteArray, flags: Int = DEFAULT_FLAGS): ByteArray? {
        return try {
            Base64.encode(input, flags)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun encodeToString(input: String, flags: Int = DEFAULT_FLAGS): String? {
        return try {
            Base64.encodeToString(input.toByteArray(Charset.forName("UTF-8")), flags)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun encodeToString(input: ByteArray, flags: Int = DEFAULT_FLAGS): String? {
        return try {
            Base64.encodeToString(input, flags)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Example: "hi" encodes to "aGk=" with no trailing line break.
     */
    fun encodeNoWrap(input: String): String? {
        return encodeToString(input, NO_WRAP_FLAGS)
    }

    fun encodeUrlSafe(input: String): String? {
        return encodeToString(input, URL_SAFE_FLAGS)
    }

    fun decode(input: ByteArray, flags: Int = DEFAULT_FLAGS): ByteArray? {
        return try {
            Base64.decode(input, flags)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Malformed input, such as bad padding, makes Base64.decode throw IllegalArgumentException,
     * which becomes null here.
     */
    fun decode(input: String, flags: Int = DEFAULT_FLAGS): ByteArray? {
        return try {
            Base64.decode(input, flags)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun decodeToString(input: String, flags: Int = DEFAULT_FLAGS): String? {
        return try {
            String(Base64.decode(input, flags), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun decodeNoWrap(input: String): String? {
        return decodeToString(input, NO_WRAP_FLAGS)
    }

    fun decodeUrlSafe(input: String): String? {
        return decodeToString(input, URL_SAFE_FLAGS)
    }

}

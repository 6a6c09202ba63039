/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as single-line Base64. Both directions first pass the key string through getValidKey.
 * The same key string must therefore be given to decryptECB as was given to encryptECB for the
 * round trip to work.
 */
package com.sg.beldelix

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

object AesUtils {

    private const val AES_ALGORITHM = "AES"

    private const val AES_ECB_PKCS5 = "AES/ECB/PKCS5Padding"

    /**
     * The output is Base64 with NO_WRAP, so it has no line breaks and can be passed straight back
     * into decryptECB.
     */
    fun encryptECB(plainText: String, key: String): String {
        val realKey = getValidKey(key)
        val secretKey = SecretKeySpec(realKey.toByteArray(Charsets.UTF_8), AES_ALGORITHM)
        val aesCipher = Cipher.getInstance(AES_ECB_PKCS5)
        aesCipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val encryptBytes = aesCipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encryptBytes, Base64.NO_WRAP)
    }

    fun decryptECB(encryptedText: String, key: String): String {
        val realKey = getValidKey(key)
        val secretKey = SecretKeySpec(realKey.toByteArray(Charsets.UTF_8), AES_ALGORITHM)
        val aesCipher = Cipher.getInstance(AES_ECB_PKCS5)
        aesCipher.init(Cipher.DECRYPT_MODE, secretKey)
        // Base64 decoding must come before doFinal. Malformed Base64 or a bad padding block makes
        // this method throw, because nothing here catches it.
        val encryptedBytes = Base64.decode(encryptedText, Base64.NO_WRAP)
        val decryptBytes = aesCipher.doFinal(encryptedBytes)
        return String(decryptBytes, Charsets.UTF_8)
    }

    // Brings the key to a valid AES key length (16, 24 or 32 characters)
    fun getValidKey(key: String): String {
        // Example: key "abc" becomes "abc" plus thirteen '0' characters. A 20-character key is
        // padded to 24, and a 40-character key keeps only its first 32 characters.
        return when {
            key.length == 16 || key.length == 24 || key.length == 32 -> key
            key.length < 16 -> padWithZeros(16, key)
            key.length < 24 -> padWithZeros(24, key)
            key.length < 32 -> padWithZeros(32, key)
            else -> key.substring(0, 32)
        }
    }
}

/**
 * A string that is already at least length characters long comes back unchanged.
 */
fun padWithZeros(length: Int, s: String): String {
    // Right-pads with zeros, e.g. length 3 and "7" give "700".
    return s.padEnd(length, '0')
}

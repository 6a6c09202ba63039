/*
 * Resolves a channel name, preferring one from OtherChannelReader or TurboHelper. When neither
 * gives a value, it falls back to LocalChannelReader, and to a default name when nothing is found.
 */
package com.sg.beldelix

import android.text.TextUtils
import com.kwai.monitor.payload.TurboHelper
import org.sg.support.LocalChannelReader
import org.sg.support.OtherChannelReader

object ChannelUtils {
    /**
     * The default is chosen once, from VestUtils.isHt(), when the object is first used.
     */
    private val DEFAULT_CHANNEL_NAME = if (VestUtils.isHt()) "ht_test" else "xlb_test"

    fun getChannelAllToLocal(): String {
        return getChannelOther() ?: getChannelLocal()
    }

    fun getChannelLocal(): String {
        return try {
            // A null context, an empty channel or any exception all yield the default, so this
            // method never returns null.
            ApplicationUtils.context?.let {
                var channel: String? = LocalChannelReader.getChannel(it.applicationContext)
                if (TextUtils.isEmpty(channel)) channel = DEFAULT_CHANNEL_NAME
                channel
            } ?: DEFAULT_CHANNEL_NAME
        } catch (e: Exception) {
            DEFAULT_CHANNEL_NAME
        }
    }

    fun getChannelOther(): String? {
        try {
            ApplicationUtils.context?.let {
                // Both readers run before either result is checked, and the OtherChannelReader
                // value wins. Exceptions are swallowed, which gives null.
                val channel: String = OtherChannelReader.getChannel(it.applicationContext)
                val turboChannel: String = TurboHelper.getChannel(it.applicationContext)
                if (!TextUtils.isEmpty(channel)) return channel
                if (!TextUtils.isEmpty(turboChannel)) return turboChannel
            }
        } catch (e: Exception) {
        }
        return null
    }

}

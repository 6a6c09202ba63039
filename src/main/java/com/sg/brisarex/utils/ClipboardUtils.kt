/*
 * Wraps the platform clipboard service, resolved through the application context, with copy,
 * clear, read and listener calls that swallow exceptions and do nothing or return null when no
 * service is found. addTextChangedListener reads the first clip item as text on each change, drops
 * the same non-blank text repeated within a time window, posts the rest to the main thread, and
 * returns a function that unregisters it.
 */
package com.sg.brisarex.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat
import java.util.concurrent.ConcurrentHashMap

/**
 * 剪贴板工具类
 *
 * 说明：
 *  1. 提供线程安全的监听器注册/注销，最终在主线程回调
 *  2. 带有空值与异常保护
 */
object ClipboardUtils {

    private const val DEFAULT_DUPLICATE_WINDOW_MILLIS = 500L

    private val mainHandler: Handler by lazy { newMainHandler() }

    /**
     * Holds only listeners added by addTextChangedListener; removal from this map lets the
     * returned unregister function detach each listener at most once.
     */
    private val registrations =
        ConcurrentHashMap<ClipboardManager.OnPrimaryClipChangedListener, Boolean>()

    @JvmStatic
    @JvmOverloads
    fun addTextChangedListener(
        listener: (String?) -> Unit,
        duplicateWindowMillis: Long = DEFAULT_DUPLICATE_WINDOW_MILLIS
    ): () -> Unit {
        val manager = getClipboardManager() ?: return {}
        // Negative windows become 0, so only repeats at the same elapsed millisecond are dropped.
        val windowMillis = duplicateWindowMillis.coerceAtLeast(0L)
        var lastText: String? = null
        var lastChangeTime = 0L
        var active = true
        val clipboardListener =
            ClipboardManager.OnPrimaryClipChangedListener {
                // Blank or unreadable content becomes null, and null never counts as a repeat.
                // With a 500 ms window, "abc" at 1000 and again at 1300 is dropped, and
                // lastChangeTime stays 1000, so a third "abc" at 1600 is delivered.
                val text = getTextFromClipboard()?.toString()?.takeIf { it.isNotBlank() }
                val now = SystemClock.elapsedRealtime()
                // 在时间窗口内忽略相同内容的重复通知
                if (text != null && text == lastText && now - lastChangeTime <= windowMillis) {
                    return@OnPrimaryClipChangedListener
                }
                lastText = text
                lastChangeTime = now
                mainHandler.post {
                    // Checked when the posted task runs, so callbacks queued before unregistering
                    // are skipped.
                    if (active) {
                        runCatching { listener(text) }
                    }
                }
            }
        manager.addPrimaryClipChangedListener(clipboardListener)
        registrations[clipboardListener] = true
        return {
            // Cleared before removal so already-posted callbacks are discarded.
            active = false
            if (registrations.remove(clipboardListener) != null) {
                runCatching { manager.removePrimaryClipChangedListener(clipboardListener) }
            }
        }
    }

    @JvmStatic
    fun addPrimaryClipChangedListener(listener: ClipboardManager.OnPrimaryClipChangedListener): ClipboardManager.OnPrimaryClipChangedListener {
        // Not tracked in registrations; undo it with remove.
        getClipboardManager()?.addPrimaryClipChangedListener(listener)
        return listener
    }

    @JvmStatic
    fun clearClipboard() {
        runCatching {
            getClipboardManager()?.setPrimaryClip(ClipData.newPlainText(null, ""))
        }
    }

    @JvmStatic
    fun copyToClipboard(label: CharSequence) {
        runCatching {
            getClipboardManager()?.setPrimaryClip(ClipData.newPlainText(null, label))
        }
    }

    @JvmStatic
    fun getClipboardManager(): ClipboardManager? = runCatching {
        com.sg.beldelix.ApplicationUtils.context?.let { ctx ->
            ContextCompat.getSystemService(
                ctx,
                ClipboardManager::class.java
            )
        }
    }.getOrNull()

    @JvmStatic
    fun getTextFromClipboard(): CharSequence? = runCatching {
        // This return leaves the whole function with null when there is no manager or clip.
        val clip = getClipboardManager()?.primaryClip ?: return null
        if (clip.itemCount > 0) clip.getItemAt(0)
            ?.coerceToText(com.sg.beldelix.ApplicationUtils.context) else null
    }.getOrNull()

    @JvmStatic
    fun remove(listener: ClipboardManager.OnPrimaryClipChangedListener) {
        getClipboardManager()?.removePrimaryClipChangedListener(listener)
    }

    private fun newMainHandler(): Handler = Handler(Looper.getMainLooper())
}

/*
 * Caches the vibration, sound and Lottie flags from the settings API, and limits Lottie starts to
 * one per 250 ms. The flags change only when refresh() is called.
 */
package com.sg.dalsalix.component

import android.os.SystemClock
import com.sg.brivotra.api.MineProviderApi
import com.sg.brivotra.api.getMineProviderApi

/**
 * 键盘输入反馈的轻量缓存。
 */
object KeyboardFeedbackCache {
    private const val MIN_LOTTIE_INTERVAL_MILLIS = 250L

    @Volatile
    var vibrationEnabled: Boolean = false
        private set

    @Volatile
    var soundEnabled: Boolean = false
        private set

    @Volatile
    var lottieEnabled: Boolean = false
        private set

    /**
     * Starts one interval in the past so the first call passes even when elapsedRealtime is near
     * zero.
     */
    private var lastLottieStartedAt = -MIN_LOTTIE_INTERVAL_MILLIS

    fun refresh() {
        // If the API is null, all three flags become false.
        val settings: MineProviderApi? = getMineProviderApi()
        vibrationEnabled = settings?.vibrationEnabled == true
        soundEnabled = settings?.soundEnabled == true
        lottieEnabled = settings?.getLottieEnabled() == true
    }

    @Synchronized
    fun shouldStartLottie(): Boolean {
        if (!lottieEnabled) return false
        val now = SystemClock.elapsedRealtime()
        // A start at 1000 ms blocks calls until 1250 ms, and rejected calls do not move that time
        // forward.
        if (now - lastLottieStartedAt < MIN_LOTTIE_INTERVAL_MILLIS) return false
        lastLottieStartedAt = now
        return true
    }
}

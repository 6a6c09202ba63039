/*
 * Singleton that plays short vibrations and key-click sounds through the system vibrator and audio
 * manager, both fetched once from the application context in init. Each play call swallows its
 * errors. Before init or after release the services are null, so the calls do nothing. The
 * throttled variants drop any call that comes within 80 ms of the last accepted one, tracked
 * separately for vibration and sound, and release resets these timestamps so init can run again.
 */
package com.sg.brisarex.utils

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object VibrationSoundManager {

    @Volatile
    private var vibrator: Vibrator? = null

    @Volatile
    private var audioManager: AudioManager? = null

    @Volatile
    private var isInitialized = false
    /**
     * Guards init and release; init checks the volatile flag once before taking the lock and again
     * inside it.
     */
    private val initLock = Any()

    // 保存 Application Context
    @Volatile
    private var appContext: Context? = null

    // 节流控制（单例）
    @Volatile
    private var lastVibrationTime = 0L
    @Volatile
    private var lastSoundTime = 0L
    /**
     * Example: after a call accepted at 1000 ms, a call at 1050 ms gives 50 < 80 and is dropped,
     * while one at 1080 ms passes.
     */
    private const val MIN_VIBRATION_INTERVAL = 80L // ms
    private const val MIN_SOUND_INTERVAL = 80L // ms

    /* -------------------- 公共 API -------------------- */

    /**
     * 在 Application 或顶层 Activity 调用一次以初始化。
     * 多次调用是安全的（会忽略重复初始化）。
     */
    fun init(context: Context) {
        if (isInitialized) return
        synchronized(initLock) {
            // Checked again under the lock so that two threads which both saw false initialize
            // only once.
            if (isInitialized) return
            appContext = context.applicationContext
            vibrator = createVibrator(appContext!!)
            audioManager = appContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            // Set last so that a thread which sees true without taking the lock also sees the
            // services already assigned.
            isInitialized = true
        }
    }

    /**
     * 销毁资源并重置为未初始化，Application 在退出时可调用以释放引用。
     */
    fun release() {
        synchronized(initLock) {
            // Runs before vibrator is cleared, because cancelVibration acts through that field.
            cancelVibration()
            vibrator = null
            audioManager = null
            appContext = null
            isInitialized = false
            lastVibrationTime = 0L
            lastSoundTime = 0L
        }
    }

    /**
     * 触发震动（默认 10ms）
     */
    fun performVibration() {
        performVibration(10L)
    }

    /**
     * 触发震动，milliseconds 指毫秒
     */
    fun performVibration(milliseconds: Long) {
        runCatching {
            // This return leaves performVibration itself, because runCatching is inline.
            if (!hasVibrator()) return
            vibrator?.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * 带节流的震动（防止高频触发）
     */
    fun performVibrationThrottled(milliseconds: Long = 10L) {
        val now = System.currentTimeMillis()
        if (now - lastVibrationTime < MIN_VIBRATION_INTERVAL) return
        lastVibrationTime = now
        performVibration(milliseconds)
    }

    /**
     * 触发点击音效
     */
    fun performSound() {
        runCatching {
            ensureInitialized()
            audioManager?.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.4f)
        }
    }

    /**
     * 带节流的点击音效
     */
    fun performSoundThrottled() {
        val now = System.currentTimeMillis()
        if (now - lastSoundTime < MIN_SOUND_INTERVAL) return
        lastSoundTime = now
        performSound()
    }

    /**
     * 同时触发震动和音效（震动优先）
     */
    fun performVibrationAndSound() {
        performVibration()
        performSound()
    }

    /**
     * 带节流的震动+音效
     */
    fun performVibrationAndSoundThrottled() {
        // Each half is throttled on its own timestamp, so the vibration can fire while the sound
        // is dropped.
        performVibrationThrottled()
        performSoundThrottled()
    }

    /**
     * 取消当前震动
     */
    fun cancelVibration() {
        try {
            vibrator?.cancel()
        } catch (e: Exception) {
        }
    }

    /**
     * 检查设备是否具有震动能力
     */
    fun hasVibrator(): Boolean {
        try {
            ensureInitialized()
            return vibrator?.hasVibrator() == true
        } catch (e: Exception) {
        }
        return false
    }

    /* -------------------- 内部辅助方法 -------------------- */

    // 未初始化时产生的异常在此处被吞掉，不会抛给调用方
    private fun ensureInitialized() {
        runCatching {
            if (!isInitialized) {
                throw IllegalStateException("VibrationSoundManager not initialized. Call init() first.")
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun createVibrator(context: Context): Vibrator? {
        // From API 31 the default vibrator comes from VibratorManager; older releases use the
        // deprecated service, which is why the deprecation warning is suppressed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }
}

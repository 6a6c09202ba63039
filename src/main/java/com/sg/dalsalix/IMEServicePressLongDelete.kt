/*
 * Repeats deletion until the enclosing coroutine is cancelled. The finally block then clears the
 * service's isDeleteTaskRunning flag, so cancellation resets it too. Each pass goes either to the
 * input engine or straight to the text field.
 */
package com.sg.dalsalix

import com.sg.brisarex.utils.VibrationSoundManager
import com.sg.dalsalix.engine.ImeEngineApi
import com.sg.dalsalix.utils.ImeUtils
import com.sg.brivotra.api.getMineProviderApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.deleteRepeatedly(
    service: IMEService
) {
    try {
        // Vibration and sound settings are read once before the loop, so changes made while it
        // runs are not seen.
        val startTime = System.currentTimeMillis()

        // ✅ 检查震动和音效设置
        val vibrationEnabled =
            getMineProviderApi()?.vibrationEnabled == true
        val soundEnabled =
            getMineProviderApi()?.soundEnabled == true

        while (isActive) {
            if (ImeEngineApi.hasKeyInput()) {
                // The engine handles key code 134 itself, and any text it returns is committed
                // before the candidates are refreshed.
                ImeEngineApi.sendKey(134) { text -> ImeUtils.commitText(text) }
                service.updateCand()
            } else {
                ImeUtils.deleteText()
            }

            // ✅ 长按删除时也触发震动和音效
            if (vibrationEnabled) {
                VibrationSoundManager.performVibration()
            }
            if (soundEnabled) {
                VibrationSoundManager.performSound()
            }

            // The delay is 50 ms for the first second, then 10 ms. For example, at 1500 ms elapsed
            // the delay is 10 ms.
            val isInstant = (System.currentTimeMillis() - startTime) < 1000L
            val currentDelay = if (isInstant) 50L else 10L

            delay(currentDelay)
        }
    } finally {
        // ✅ 确保任务标记被重置（即使协程被取消）
        service.isDeleteTaskRunning = false
    }
}

/*
 * Ends a recognizer by cancelling or stopping it, shows a toast on failure, and detaches it when
 * asked to or when the session was cancelled.
 */
package com.sg.dalsalix

import com.sg.dalsalix.utils.ImeUtils
import com.sg.lansalix.AliyunSpeechRecognizer

/**
 * 真实停止识别器并在需要时释放实例。
 */
internal class StopVoiceInputCoroutine(
    private val cancelled: Boolean,
    private val recognizer: AliyunSpeechRecognizer,
    private val service: IMEService,
    private val detachAfterStop: Boolean
) {
    suspend fun run() {
        val result = if (cancelled) recognizer.cancel() else recognizer.stop()
        if (result.isFailure) {
            ImeUtils.finishComposingText()
            val errorMsg = result.exceptionOrNull()?.message ?: "语音识别停止失败"
            service.showToast(errorMsg)
        }
        // A cancellation always detaches, even when detachAfterStop is false.
        if (detachAfterStop || cancelled) {
            service.detachVoiceInputRecognizer()
        }
    }
}

/*
 * Replaces any existing recognizer with a new one, wires its callbacks to the service and starts
 * it for one session id. Every callback carries that id and hops onto the service's lifecycle
 * scope, so the service can compare each event against its current session. The session and press
 * state are checked before start and again after start, because both can change while start
 * suspends.
 */
package com.sg.dalsalix

import androidx.lifecycle.lifecycleScope
import com.sg.lansalix.AliyunSpeechRecognizer
import kotlinx.coroutines.launch

/**
 * 确保旧识别器已释放，创建并绑定新识别器实例。
 */
internal class StartVoiceInputRecognizerCoroutine(
    private val service: IMEService,
    private val sessionId: Long,
    private val appKey: String,
    private val token: String,
) {
    /**
     * These helpers only forward events. They launch on the service scope rather than calling the
     * service inline, so the recognizer's callback thread never runs service code directly.
     */
    companion object {
        /** 最终结果回调 */
        fun onFinalResult(service: IMEService, sessionId: Long, text: String, isEndCall: Boolean) {
            service.lifecycleScope.launch {
                service.applyRecognizedText(sessionId, text, isEndCall)
            }
        }

        /** 音量回调 */
        fun onVolumeChanged(service: IMEService, sessionId: Long, volume: Float) {
            service.lifecycleScope.launch {
                service.updateVoiceVolume(sessionId, volume)
            }
        }

        /** 识别器启动回调 */
        fun onRecognizerStarted(service: IMEService, sessionId: Long) {
            service.lifecycleScope.launch {
                service.applyRecordingStarted(sessionId)
            }
        }

        /** 识别器停止回调 */
        fun onRecognizerStopped(service: IMEService, sessionId: Long) {
            service.lifecycleScope.launch {
                service.applyRecordingStopped(sessionId)
            }
        }

        /** 部分结果回调 */
        fun onPartialResult(service: IMEService, sessionId: Long, text: String) {
            service.lifecycleScope.launch {
                service.applyRecognizedText(sessionId, text, false)
            }
        }
    }

    /**
     * Detaching comes first so that two recognizers are never bound at once, even when this
     * session turns out to be stale.
     */
    suspend fun run() {
        // 1. 清理旧识别器（确保资源释放）
        service.detachVoiceInputRecognizer()

        // 2. 校验按压状态与会话是否仍有效
        if (!service.voiceInputPressActive || sessionId != service.voiceInputSessionId) return

        // 3. 创建新识别器并配置回调
        val recognizer = AliyunSpeechRecognizer.getInstance(service).apply {
            // Final results go to onFinalResult with isEndCall set to true. Partial results use
            // the same applyRecognizedText path with false.
            setCallback(
                onResult = { text, isFinal ->
                    if (isFinal) onFinalResult(service, sessionId, text, true) else onPartialResult(service, sessionId, text)
                },
                onError = { error -> service.lifecycleScope.launch { service.applyRecognitionError(sessionId, error) } },
                onStart = { onRecognizerStarted(service, sessionId) },
                onStop = { onRecognizerStopped(service, sessionId) },
                onVolume = { volume -> onVolumeChanged(service, sessionId, volume) }
            )
        }
        // The recognizer is stored before start suspends, so the service already holds it if the
        // session changes in the meantime.
        service.voiceInputRecognizer = recognizer

        // 4. 启动识别器
        val result = recognizer.start(appKey, token)
        // On failure, UI state is reset only when this is still the current session, so a newer
        // session's indicators stay untouched.
        if (result.isFailure) {
            // 5. 启动失败处理
            if (sessionId == service.voiceInputSessionId) {
                service.voiceInputPressActive = false
                service.voiceInputRecording.value = false
                service.voiceInputVolume.floatValue = 0f
                val errorMsg =
                    result.exceptionOrNull()?.message ?: "语音识别启动失败"
                // The fixed message is used only when the exception is missing or has no message.
                service.showToast(errorMsg)
            }
            // The detach runs whether or not the session is current, so a recognizer that failed
            // to start is always released.
            service.detachVoiceInputRecognizer()
        } else if (!service.voiceInputPressActive || sessionId != service.voiceInputSessionId) {
            // 6. 启动期间已松开或会话已切换，取消识别
            recognizer.cancel()
        }
    }
}

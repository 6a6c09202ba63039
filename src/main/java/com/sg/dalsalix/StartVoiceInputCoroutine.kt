/*
 * Refreshes the speech token through the provider API and, when both the app key and token are
 * present, resets the service's voice-input state and launches a new recognizer session. If the
 * provider API is null, nothing happens and no toast is shown.
 */
package com.sg.dalsalix

import androidx.lifecycle.lifecycleScope
import com.sg.dalsalix.utils.ImeUtils
import com.sg.brivotra.api.MineProviderApi
import com.sg.brivotra.api.bean.DialectData
import kotlinx.coroutines.launch

/**
 * 刷新ASR Token并创建识别器。
 */
internal class StartVoiceInputCoroutine(
    private val mineProviderApi: MineProviderApi?,
    private val appKey: String?,
    private val service: IMEService,
    private val dialect: DialectData
) {
    suspend fun run() {
        mineProviderApi?.refreshAliYunAsrToken { refreshSuccess, asrTokenData, _ ->
            val token = asrTokenData?.token
            // The app key is checked first, so when both the key and the token are missing, only
            // the dialect toast appears.
            when {
                appKey == null -> service.showToast("未获取到方言配置")
                token == null -> service.showToast("语音识别配置缺失，请稍后重试")
                else -> {
                    service.voiceInputDialectName.value = dialect.dialectName
                    service.voiceInputPressActive = true
                    service.voiceInputRecording.value = true
                    service.voiceInputVolume.floatValue = 0f
                    service.voiceInputFinalText = ""
                    service.voiceInputLastFinalResult = ""
                    ImeUtils.finishComposingText()
                    // The counter is incremented and written back in one step. For example, id 4
                    // becomes 5 and the new job carries 5, so work tagged 4 no longer matches.
                    val sessionId = (service.voiceInputSessionId + 1).also { service.voiceInputSessionId = it }
                    // The previous operation is cancelled before its job reference is replaced, so
                    // at most one start job stays referenced.
                    service.voiceInputOperationJob?.cancel()
                    service.voiceInputOperationJob = service.lifecycleScope.launch {
                        StartVoiceInputRecognizerCoroutine(service, sessionId, appKey, token).run()
                    }
                }
            }
        }
    }
}

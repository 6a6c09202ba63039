/*
 * Stops the current speech recognizer if one exists and logs the message when stopping fails.
 */
package com.sg.dalsalix

import com.sg.lansalix.AliyunSpeechRecognizer
import com.sg.beldelix.Logger

//松开录制按键的逻辑
internal suspend fun stopAsrRecording() {
    AliyunSpeechRecognizer.currentInstance()?.let { recog ->
        recog.stop().onFailure {
            Logger.logError("录制：ASR停止失败：", it.message)
        }
    }
}

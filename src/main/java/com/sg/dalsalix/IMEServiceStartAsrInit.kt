/*
 * Initializes the speech recognizer with an app key and a token, then logs either success or the
 * failure message.
 */
package com.sg.dalsalix

import com.sg.lansalix.AliyunSpeechRecognizer
import com.sg.beldelix.Logger

internal suspend fun initializeRecognizer(
    recognizer: AliyunSpeechRecognizer,
    appKey: String,
    token: String
) {
    recognizer.initialize(appKey, token)
        .onSuccess { Logger.error("1111阿里云 ASR Application 初始化成功") }
        .onFailure { Logger.logError("1111阿里云 ASR Application 初始化失败：", it.message) }
}

/*
 * Asks the provider API to refresh the speech recognition token. Its callback then initializes the
 * recognizer with the latest stored token and the dialect's app key. If the provider API is null,
 * nothing is requested and nothing is initialized.
 */
package com.sg.dalsalix

import androidx.lifecycle.lifecycleScope
import com.sg.brivotra.api.bean.DialectData
import com.sg.brivotra.api.getMineProviderApi
import com.sg.lansalix.AliyunSpeechRecognizer
import com.sg.beldelix.Logger
import kotlinx.coroutines.launch

internal suspend fun refreshAliYunToken(currentDialect: DialectData?, service: IMEService) {

    // 使用回调接口刷新阿里云ASR Token
    getMineProviderApi()?.refreshAliYunAsrToken { success, tokenBean, message ->
        val latestToken = getMineProviderApi()?.aliYunAsrToken?.token
        val appKey = currentDialect?.appKey

        // Initialization is skipped when the token is null or blank or the app key is null or
        // empty. For example, a null currentDialect always skips it.
        if (latestToken.isNullOrBlank() || appKey.isNullOrEmpty()) {
            Logger.error(
                "1111阿里云 ASR 初始化跳过：缺少 token：" +
                        "$latestToken 或初始方言 appKey：$appKey"
            )
            return@refreshAliYunAsrToken
        }

        // 获取识别器实例
        val recognizer = AliyunSpeechRecognizer.getInstance(service)

        // 使用 service 的 lifecycleScope
        service.lifecycleScope.launch {
            // This runs in the service's lifecycleScope, so it is cancelled when that lifecycle is
            // destroyed.
            initializeRecognizer(
                recognizer = recognizer,
                appKey = appKey,
                token = latestToken
            )
        }
    }
}

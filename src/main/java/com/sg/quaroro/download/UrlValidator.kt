/*
 * Checks whether a URL answers by sending a HEAD request on the IO dispatcher through one shared
 * OkHttp client with 10-second connect and read timeouts. The status code and headers are folded
 * into a ValidationResult. Any exception becomes an invalid result with code -1 instead of
 * propagating to the caller.
 */
package com.sg.quaroro.download

import com.sg.beldelix.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * URL 验证器（基于 OkHttp）
 */
object UrlValidator {
    /**
     * Built once and reused by every call, so all validations share its connection pool and
     * timeouts.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()


    /**
     * httpCode and contentLength hold -1 when the value is unknown or the request failed.
     */
    data class ValidationResult(
        val isValid: Boolean,
        val httpCode: Int,
        val contentLength: Long,
        val contentType: String,
        val message: String
    )

    suspend fun validateUrl(url: String): ValidationResult = withContext(Dispatchers.IO) {
        try {
            Logger.error("验证 URL: $url")
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
                .head() // ✅ 用 HEAD 请求（不下载内容，效率高）
                .build()
            val response: Response = client.newCall(request).execute()
            val isValid = response.isSuccessful
            val code = response.code
            // A missing or non-numeric header gives -1, for example "abc" yields -1.
            val contentLength = response.header("Content-Length")?.toLongOrNull() ?: -1L
            val contentType = response.header("Content-Type") ?: "unknown"
            // Success is tested first, so 2xx codes never reach the specific error branches.
            val message = when {
                response.isSuccessful -> "URL 有效"
                response.code == 404 -> "资源不存在 (404)"
                response.code == 403 -> "访问被拒绝 (403)"
                response.code == 410 -> "资源已永久删除 (410)"
                response.code == 401 -> "需要认证 (401)"
                else -> "HTTP ${response.code}: ${response.message}"
            }
            // Only the code and headers were read, so the response can be closed before the result
            // is built.
            response.close()
            val result = ValidationResult(
                isValid = isValid,
                httpCode = code,
                contentLength = contentLength,
                contentType = contentType,
                message = message
            )
            Logger.error("验证结果: ${result.message}, Content-Type: ${result.contentType}, Size: ${result.contentLength}")
            result
        } catch (e: Exception) {
            Logger.error("验证失败: ${e.message}")
            ValidationResult(
                isValid = false,
                httpCode = -1,
                contentLength = -1,
                contentType = "unknown",
                message = "网络错误: ${e.message}"
            )
        }
    }
}

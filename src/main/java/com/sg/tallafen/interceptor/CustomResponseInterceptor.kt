/*
 * Post-processes each response after the rest of the chain has run. It passes the Authorization
 * header, minus "Bearer ", to AccountCacheUtils as the user token. It derives an AES key by
 * RSA-decrypting the X-Hlmci response header and falls back to the cached key. For requests that
 * are neither capacity nor multipart, it replaces the body with its AES-ECB decryption. When the
 * body (decrypted or plain) parses as JSON with code 0 and the key differs from the cached one,
 * that key is cached for CustomRequestInterceptor to use on later requests.
 */
package com.sg.tallafen.interceptor

import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.tallafen.cache.AppCacheUtils
import com.sg.quaroro.api.getBodyFromResponse
import com.sg.beldelix.AesUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.RSAUtils
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class CustomResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val originalResponse: Response = chain.proceed(originalRequest)

        // The value is passed on even when the header is absent, so putUserToken receives null in
        // that case.
        val value = originalResponse.headers["authorization"]?.replace("Bearer ", "")
        AccountCacheUtils.putUserToken(value)

        //处理Hlmci 缓存key
        val url = originalRequest.url.toUrl()
        val hlmci = originalResponse.headers["X-Hlmci"]
        var aesKey: String? = RSAUtils.decrypt(hlmci)
        // 日志中不输出密钥明文
        Logger.error("响应(" + url.host + url.path + ")——X-Hlmci: $hlmci ——接口aesKey：${aesKey?.let { "***" }}")
        //处理body 返回
        val responseBody: ResponseBody = originalResponse.body
        val bodyStr = getBodyFromResponse(responseBody)
        Logger.error("响应(" + url.host + url.path + ")——解密前bodyStr: $bodyStr")

        val cacheKey = AppCacheUtils.getAesKey()
        // A non-empty key from the response header wins; a null or empty one falls back to the
        // cached key.
        aesKey = if (aesKey != null && aesKey.isNotEmpty()) aesKey else cacheKey
        Logger.error("响应(" + url.host + url.path + ")——解密AES: " + aesKey?.let { "***" })
        // This checks the request's content type, not the response's, so replies to multipart
        // uploads are never decrypted.
        val request = originalRequest.body?.contentType()?.type?.lowercase(Locale.ROOT)
        //如果不是aimodel接口
        if (aesKey != null && !url.path.contains("aimodel/api/v1/capacity/") && request != "multipart") {
            //处理解密
            val newBodyStr = AesUtils.decryptECB(
                bodyStr,
                AesUtils.getValidKey(aesKey)
            )
            Logger.error("响应(" + url.host + url.path + ")——解密后bodyStr: $newBodyStr")

            // Parse or decryption failures are swallowed: the body is still returned, and only the
            // key caching is skipped.
            try {
                val jsonObject = newBodyStr?.let { JSONObject(it) }
                val code = jsonObject?.getInt("code")
                // The key is cached only once a decrypted reply reports code 0, so a reply that
                // fails to decrypt or reports another code leaves the cache as it was.
                if (code == 0 && aesKey.isNotEmpty() && !cacheKey.equals(aesKey)) {
                    AppCacheUtils.putAesKey(aesKey)
                }
            } catch (e: Throwable) {
            }

            // Keeps the original response content type on the decrypted body.
            val newBody = newBodyStr.toResponseBody(responseBody?.contentType())
            return originalResponse.newBuilder()
                .body(newBody)
                .build()
        } else {
            try {
                // Plain bodies are still inspected, so a key sent with an unencrypted reply is
                // cached for later requests.
                val jsonObject = JSONObject(bodyStr)
                val code = jsonObject.getInt("code")
                if (code == 0 && aesKey != null && aesKey.isNotEmpty() && !cacheKey.equals(
                        aesKey
                    )
                ) {
                    AppCacheUtils.putAesKey(aesKey)
                }
            } catch (e: Throwable) {
            }
            return originalResponse
        }
    }
}

/*
 * Rewrites the body of POST requests that have a non-empty, non-multipart body before they are
 * sent. When the header X-Hlmci equals "1", the body is encrypted with RSAUtils. Paths under
 * aimodel/api/v1/capacity/ keep their plain text. Every other body is AES-ECB encrypted with the
 * key cached in AppCacheUtils, which CustomResponseInterceptor stores. The replacement body is
 * labelled JSON UTF-8, and all other requests go through unchanged.
 */
package com.sg.tallafen.interceptor

import com.sg.tallafen.cache.AppCacheUtils
import com.sg.beldelix.AesUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.RSAUtils
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class CustomRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url.toUrl()
        val requestBuilder = request.newBuilder()
        val body: RequestBody? = request.body
        Logger.error("请求 " + url.host + url.path + "——方式: " + request.method)
        // OkHttp reports -1 for an unknown content length, so bodies of unknown length are left
        // alone, like empty ones.
        if (body != null && body.contentLength() > 0 && request.method == "POST") {
            val contentType = request.body?.contentType()?.type?.lowercase(Locale.ROOT)
            if (contentType != "multipart") {
                val buffer = Buffer()
                body.writeTo(buffer)
                // The body is read into a buffer once to get its text; the original body object is
                // replaced afterwards rather than sent.
                val bodyStr = buffer.readUtf8()

                // The header check comes first, so a capacity path that carries X-Hlmci: 1 is
                // still RSA-encrypted.
                val (way, method) = when {
                    (request.header("X-Hlmci") == "1") -> 2 to "RSA"
                    url.path.contains("aimodel/api/v1/capacity/") -> 1 to "NONE"
                    else -> 0 to "AES"
                }

                Logger.error("请求 " + url.host + url.path + "——加密方式: $method" + "——body:$bodyStr")

                val newBody = when (way) {
                    1 -> bodyStr
                    2 -> bodyStr.let {
                        RSAUtils.encrypt(bodyStr)
                    }

                    else -> {
                        // With no cached AES key the plain body is sent; the outer elvis also
                        // turns any null encryption result into the plain text.
                        AppCacheUtils.getAesKey()?.let {
                            AesUtils.encryptECB(bodyStr, it)
                        } ?: bodyStr
                    }
                } ?: bodyStr
                // 创建新的 RequestBody
                val newRequestBody =
                    newBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                Logger.error("请求(" + url.host + url.path + ")——body加密后: $newBody")
                // Keeps the original method while swapping in the new body.
                requestBuilder.method(request.method, newRequestBody)
                request = requestBuilder.build()
            }
        }

        return chain.proceed(request)
    }
}

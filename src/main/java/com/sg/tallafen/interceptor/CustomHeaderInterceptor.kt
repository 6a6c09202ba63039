/*
 * Adds a fixed set of headers to every outgoing OkHttp request and passes the rebuilt request down
 * the chain. It adds a bearer token when one is cached, the device model, and a User-Agent and
 * version built from the app version name. It also adds a fixed Accept-Language, the app id when
 * it is non-empty, and a JSON Content-Type unless the existing body is multipart. addHeader
 * appends, so any same-named header already on the request stays next to the new one.
 */
package com.sg.tallafen.interceptor

import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.beldelix.VestUtils
import com.sg.beldelix.appVersionName
import com.sg.beldelix.getDeviceModel
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class CustomHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // 添加 Bearer Token
        val token = AccountCacheUtils.userToken
        // No Authorization header is sent when no user token is cached.
        token?.let {
            requestBuilder.addHeader("Authorization", "Bearer $it")
        }

        // 添加设备型号
        val deviceModel = getDeviceModel()
        requestBuilder.addHeader("Device-Model", deviceModel)

        // 添加 User-Agent
        val userAgent = "MyApp/${appVersionName()}"
        requestBuilder.addHeader("User-Agent",userAgent)

        // 添加 Accept-Language
        requestBuilder.addHeader("Accept-Language", "zh-CN")

        val appId = VestUtils.getAppAppId()
        if (appId.isNotEmpty()){
            requestBuilder.addHeader("X-APPID",appId)
        }

        // Falls back to a fixed version string when appVersionName returns null.
        val appVer=appVersionName()?:"1.0.6"
        requestBuilder.addHeader("X-VER",appVer)

        val request = originalRequest.body?.contentType()?.type?.lowercase(Locale.ROOT)
        // A request without a body yields null here, which also differs from "multipart", so
        // body-less requests still get the JSON Content-Type.
        if (request != "multipart") {
            requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8")
        }
        // 添加 ngrok 跳过警告的头部
        requestBuilder.addHeader("ngrok-skip-browser-warning", "true")
        val newRequest = requestBuilder.build()

        // 执行请求并获取响应
        return chain.proceed(newRequest)
    }
}

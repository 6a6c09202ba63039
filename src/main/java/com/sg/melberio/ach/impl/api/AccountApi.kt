/*
 * Declares the Retrofit POST endpoints of the account service: fetching the user strategy,
 * requesting a captcha, four login variants, replacing the phone number and abandoning the
 * account. The captcha and login requests carry the fixed X-Hlmci header, while the other
 * endpoints send no extra header.
 */
package com.sg.melberio.ach.impl.api

import com.sg.melberio.api.bean.AuthCodeBean
import com.sg.melberio.api.bean.StrategyDataBean
import com.sg.melberio.api.bean.UserInfoBean
import com.sg.quaroro.model.ApiResponse
import retrofit2.http.Body
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * Every call returns a Call, which ApiManager.safeExecute runs; callers handle the
 * ApiResponse.
 */
interface AccountApi {
    @POST("account/api/v1/user/strategy")
    fun strategy(@Body any: Any?): Call<ApiResponse<StrategyDataBean>>

    @POST("account/api/v1/acc/captcha/obtain")
    @Headers("X-Hlmci: 1")
    fun sendCode(@Body any: Any?): Call<ApiResponse<AuthCodeBean>>

    @POST("account/api/v1/acc/login/mobilephone")
    @Headers("X-Hlmci: 1")
    fun phoneLogin(@Body any: Any?): Call<ApiResponse<UserInfoBean>>

    @POST("account/api/v1/acc/login/oneclick")
    @Headers("X-Hlmci: 1")
    fun oneKeyLogin(@Header("X-HmOK") syToken: String?, @Body any: Any?): Call<ApiResponse<UserInfoBean>>

    @POST("account/api/v1/acc/login/token")
    @Headers("X-Hlmci: 1")
    fun tokenLogin(@Body any: Any?): Call<ApiResponse<UserInfoBean>>

    @POST("account/api/v1/acc/login/device")
    @Headers("X-Hlmci: 1")
    fun deviceLogin(@Body any: Any?): Call<ApiResponse<UserInfoBean>>

    @POST("account/api/v1/user/replace_phone_number")
    fun updatePhone(@Body any: Any?): Call<ApiResponse<Any>>

    /**
     * This is the only call with no request body, and its path uses the applet prefix instead of
     * account.
     */
    @POST("applet/api/v1/serve/account/abandon")
    fun abandon(): Call<ApiResponse<Any>>
}

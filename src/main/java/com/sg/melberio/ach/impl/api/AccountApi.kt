package com.sg.melberio.ach.impl.api

import com.sg.melberio.api.bean.AuthCodeBean
import com.sg.melberio.api.bean.StrategyDataBean
import com.sg.melberio.api.bean.UserInfoBean
import com.sg.quaroro.model.ApiResponse
import org.sg.support.Body
import org.sg.support.CancelableTask
import org.sg.support.Endpoint
import org.sg.support.Header
import org.sg.support.Headers

/**
 * Every call returns a CancelableTask, which ApiManager.safeExecute runs; callers handle the
 * ApiResponse.
 */
interface AccountApi {
    @Endpoint("account/api/v1/user/strategy")
    fun strategy(@Body any: Any?): CancelableTask<ApiResponse<StrategyDataBean>>

    @Endpoint("account/api/v1/acc/captcha/obtain")
    @Headers("X-Hlmci: 1")
    fun sendCode(@Body any: Any?): CancelableTask<ApiResponse<AuthCodeBean>>

    @Endpoint("account/api/v1/acc/login/mobilephone")
    @Headers("X-Hlmci: 1")
    fun phoneLogin(@Body any: Any?): CancelableTask<ApiResponse<UserInfoBean>>

    @Endpoint("account/api/v1/acc/login/oneclick")
    @Headers("X-Hlmci: 1")
    fun oneKeyLogin(@Header("X-HmOK") syToken: String?, @Body any: Any?): CancelableTask<ApiResponse<UserInfoBean>>

    @Endpoint("account/api/v1/acc/login/token")
    @Headers("X-Hlmci: 1")
    fun tokenLogin(@Body any: Any?): CancelableTask<ApiResponse<UserInfoBean>>

    @Endpoint("account/api/v1/acc/login/device")
    @Headers("X-Hlmci: 1")
    fun deviceLogin(@Body any: Any?): CancelableTask<ApiResponse<UserInfoBean>>

    @Endpoint("account/api/v1/user/replace_phone_number")
    fun updatePhone(@Body any: Any?): CancelableTask<ApiResponse<Any>>

    @Endpoint("applet/api/v1/serve/account/abandon")
    fun abandon(): CancelableTask<ApiResponse<Any>>
}

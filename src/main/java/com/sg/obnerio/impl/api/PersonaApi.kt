/*
 * Retrofit POST endpoints that read and update the account's user information; update takes any
 * body, here a Gson JsonObject.
 */
package com.sg.obnerio.impl.api

import com.sg.melberio.api.bean.UserInfoBean
import com.sg.quaroro.model.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 功能描述: 用户信息查询与更新接口
 */
interface PersonaApi {

    @POST("account/api/v1/user/query")
    fun queryPersona(): Call<ApiResponse<UserInfoBean>>

    @POST("account/api/v1/user/update")
    fun updatePersona(@Body any: Any): Call<ApiResponse<Any>>

}

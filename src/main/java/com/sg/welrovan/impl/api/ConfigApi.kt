/*
 * A Retrofit endpoint that POSTs any request body and returns common configuration as a
 * string-to-string map wrapped in ApiResponse.
 */
package com.sg.welrovan.impl.api

import com.sg.quaroro.model.ApiResponse
import retrofit2.http.Body
import retrofit2.Call
import retrofit2.http.POST

interface ConfigApi {

    @POST("applet/api/v1/config/query/common")
    fun queryConfig(@Body any: Any): Call<ApiResponse<Map<String, String>>>
}

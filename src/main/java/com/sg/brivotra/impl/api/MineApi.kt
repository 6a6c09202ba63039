/*
 * Declares Retrofit endpoints for the customer area: a multipart complaint upload, a customer
 * query, and fetching an Aliyun ASR token. Each response is wrapped in the shared ApiResponse
 * envelope.
 */
package com.sg.brivotra.impl.api

import com.sg.brivotra.api.bean.AliYunAsrTokenBean
import com.sg.brivotra.api.bean.CustomerDataBean
import com.sg.quaroro.model.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST

/**
 * Each call returns a Call, so the caller can cancel a request that is still in flight.
 */
interface MineApi {
    /**
     * type and content become named form parts. Each element of images must already carry its own
     * part headers, and Retrofit skips content when it is null.
     */
    @Multipart
    @POST("applet/api/v1/customer/report/complaintsrichtext")
    fun complaintsrichtext(
        @Part("type") type: RequestBody,
        @Part("content") content: RequestBody?,
        @Part images: List<MultipartBody.Part>,
    ): Call<ApiResponse<CustomerDataBean>>

    @POST("applet/api/v1/customer/query")
    fun queryCustomer(): Call<ApiResponse<CustomerDataBean>>

    @GET("applet/api/v1/config/query/ali/token")
    fun refreshAliyunAsrToken(): Call<ApiResponse<AliYunAsrTokenBean>>

}

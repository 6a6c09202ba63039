/*
 * Retrofit endpoints: a multipart image upload that returns OCR data, a query of free-time video
 * ad usage, and a call that collects the free-time ad reward.
 */
package com.sg.brinelor.impl.api

import com.sg.brinelor.api.bean.OcrDataBean
import com.sg.brinelor.api.bean.VideoAdInfoDataBean
import com.sg.quaroro.model.ApiResponse

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST

interface BrinelorApi {

    @Multipart
    @POST("aimodel/api/v1/capacity/image_to_text")
    fun imageToText(@Part image: MultipartBody.Part): Call<ApiResponse<OcrDataBean>>

    @POST("applet/api/v1/trade/query/free_time_collected_info")
    fun getVideoAdLimitCount(): Call<ApiResponse<VideoAdInfoDataBean>>

    @POST("applet/api/v1/trade/collect/free_time_ad")
    fun getFreeReward(): Call<ApiResponse<Any>>
}

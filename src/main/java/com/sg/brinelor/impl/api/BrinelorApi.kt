package com.sg.brinelor.impl.api

import com.sg.brinelor.api.bean.OcrDataBean
import com.sg.brinelor.api.bean.VideoAdInfoDataBean
import com.sg.quaroro.model.ApiResponse

import okhttp3.MultipartBody

import org.sg.support.CancelableTask
import org.sg.support.Multipart
import org.sg.support.Part
import org.sg.support.RequestPath

interface BrinelorApi {

    @Multipart
    @RequestPath("aimodel/api/v1/capacity/image_to_text")
    fun imageToText(@Part image: MultipartBody.Part): CancelableTask<ApiResponse<OcrDataBean>>

    @RequestPath("applet/api/v1/trade/query/free_time_collected_info")
    fun getVideoAdLimitCount(): CancelableTask<ApiResponse<VideoAdInfoDataBean>>

    @RequestPath("applet/api/v1/trade/collect/free_time_ad")
    fun getFreeReward(): CancelableTask<ApiResponse<Any>>
}

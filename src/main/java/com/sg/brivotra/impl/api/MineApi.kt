package com.sg.brivotra.impl.api

import com.sg.brivotra.api.bean.AliYunAsrTokenBean
import com.sg.brivotra.api.bean.CustomerDataBean
import com.sg.quaroro.model.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.sg.support.CancelableTask
import org.sg.support.Get
import org.sg.support.Multipart
import org.sg.support.Part
import org.sg.support.Post

/**
 * Each call returns a CancelableTask, so the caller can cancel a request that is still in flight.
 */
interface MineApi {
    /**
     * The text fields and any number of image parts go out in one multipart request.
     */
    @Multipart
    @Post("applet/api/v1/customer/report/complaintsrichtext")
    fun complaintsrichtext(
        @Part("type") type: RequestBody,
        @Part("content") content: RequestBody?,
        @Part images: List<MultipartBody.Part>,
    ): CancelableTask<ApiResponse<CustomerDataBean>>

    /**
     * This is a POST with no body, and it parses into the same bean as the complaint upload.
     */
    @Post("applet/api/v1/customer/query")
    fun queryCustomer(): CancelableTask<ApiResponse<CustomerDataBean>>

    @Get("applet/api/v1/config/query/ali/token")
    fun refreshAliyunAsrToken(): CancelableTask<ApiResponse<AliYunAsrTokenBean>>

}

/*
 * Declares the Retrofit POST calls for placing, upgrading and cancelling orders and for querying
 * agreements, conversions and goods. Each request body is typed Any and is serialized by the
 * converter configured on the Retrofit instance. Nothing is sent until the caller executes or
 * enqueues the returned Call.
 */
package com.sg.synerel.impl.api

import com.sg.quaroro.model.ApiResponse
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.PayInfoDataBean
import com.sg.synerel.api.bean.ReportDataBean
import com.sg.synerel.api.bean.VipGoodsDataBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

// 支付相关
interface VipApi {

    /*下单*/
    @POST(value = "applet/api/v1/trade/place_an_order")
    fun order(@Body body: Any): Call<ApiResponse<PayInfoDataBean>>

    /*升级订单*/
    @POST(value = "applet/api/v1/trade/upgrade_order")
    fun upgradeOrder(@Body body: Any): Call<ApiResponse<PayInfoDataBean>>

    /*查询用户单次与连续*/
    @POST(value = "applet/api/v1/trade/query/user_agreement")
    fun payInfo(): Call<ApiResponse<PayInfoBean>>

    /**
     * Checks conversion for the given body; the reply is parsed as ReportDataBean.
     */
    @POST(value = "applet/api/v1/trade/check_conversion")
    fun queryReport(@Body body: Any): Call<ApiResponse<ReportDataBean>>

    /**
     * Fetches the goods list from the production query endpoint.
     */
    @POST(value = "applet/api/v1/trade/query/production")
    fun queryVipGoods(@Body body: Any): Call<ApiResponse<VipGoodsDataBean>>

    /*连续包月取消*/
    @POST(value = "applet/api/v1/trade/agreement_unsign")
    fun agreementUnsign(@Body body: Any): Call<ApiResponse<Any>>
}

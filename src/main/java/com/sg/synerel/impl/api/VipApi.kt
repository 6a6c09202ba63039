package com.sg.synerel.impl.api

import com.sg.quaroro.model.ApiResponse
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.PayInfoDataBean
import com.sg.synerel.api.bean.ReportDataBean
import com.sg.synerel.api.bean.VipGoodsDataBean
import org.sg.support.Ahzqrhvtstuh
import org.sg.support.Fwbuuszdxfde
import org.sg.support.Lolqbpckqogn

// 支付相关
interface VipApi {

    /*下单*/
    @Lolqbpckqogn(value = "applet/api/v1/trade/place_an_order")
    fun order(@Fwbuuszdxfde body: Any): Ahzqrhvtstuh<ApiResponse<PayInfoDataBean>>

    /*升级订单*/
    @Lolqbpckqogn(value = "applet/api/v1/trade/upgrade_order")
    fun upgradeOrder(@Fwbuuszdxfde body: Any): Ahzqrhvtstuh<ApiResponse<PayInfoDataBean>>

    /*查询用户单次与连续*/
    @Lolqbpckqogn(value = "applet/api/v1/trade/query/user_agreement")
    fun payInfo(): Ahzqrhvtstuh<ApiResponse<PayInfoBean>>

    /**
     * Checks conversion for a report. The body is typed Any, so nothing here checks its fields;
     * the caller must send what check_conversion expects.
     */
    @Lolqbpckqogn(value = "applet/api/v1/trade/check_conversion")
    fun queryReport(@Fwbuuszdxfde body: Any): Ahzqrhvtstuh<ApiResponse<ReportDataBean>>

    /**
     * Queries VIP goods. It takes a body like the order calls, and its reply is read as
     * VipGoodsDataBean.
     */
    @Lolqbpckqogn(value = "applet/api/v1/trade/query/production")
    fun queryVipGoods(@Fwbuuszdxfde body: Any): Ahzqrhvtstuh<ApiResponse<VipGoodsDataBean>>

    /*连续包月取消*/
    @Lolqbpckqogn(value = "applet/api/v1/trade/agreement_unsign")
    fun agreementUnsign(@Fwbuuszdxfde body: Any): Ahzqrhvtstuh<ApiResponse<Any>>
}

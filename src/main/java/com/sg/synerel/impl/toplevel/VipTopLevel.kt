/*
 * Top-level suspend wrappers around the VipApi service. Each one builds a request, runs it through
 * ApiManager.safeExecute and reports the outcome as (isSuccess, data, msg) to the caller's
 * callback. Success passes the response data with a null message; an error passes null data and
 * the error's message. The pay-info and report calls first require an account provider whose token
 * has not expired. kbQueryUpgradeGoodsTopLevel shares the goods cache and the pay-info-changed
 * flag in VipCacheUtils, and only writes to them after a non-null response. queryGoodsTopLevel
 * reads and writes no cache.
 */
package com.sg.synerel.impl.toplevel

import com.sg.melberio.api.getAccountProvider
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager
import com.sg.beldelix.VestUtils
import com.sg.beldelix.getDeviceBrand
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.PayInfoDataBean
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.ReportDataBean
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.api.bean.VipGoodsDataBean
import com.sg.synerel.impl.api.VipApi
import com.sg.synerel.impl.cache.VipCacheUtils

suspend fun agreementUnsignTopLevel(
    merchantType: Int,
    outTradeNo: String,
    callBack: (isSuccess: Boolean, data: Any?, msg: String?) -> Unit,
) {
    // run makes the service the receiver, so this.agreementUnsign inside it refers to VipApi
    // rather than to any outer object.
    ApiClient.getService(VipApi::class.java).run {
        ApiManager.safeExecute(
            this.agreementUnsign(object {
                val merchant_type = merchantType
                val out_trade_no = outTradeNo
            }),
            onSuccess = { it -> callBack(true, it, null) },
            onError = { callBack(false, null, it?.message) }
        )
    }
}

suspend fun getPayInfoTopLevel(
    callBack: (isSuccess: Boolean, payInfoBean: PayInfoBean?, msg: String?) -> Unit,
) {
    ApiClient.getService(VipApi::class.java).run {
        val accountApi = getAccountProvider()
        // If the provider is null or its token has expired, no request is made and the callback
        // fails at once with a fixed message.
        if (null != accountApi && !accountApi.tokenIsExpired()) {
            // The response is stored through putPayInfoToLocal before the callback runs, so the
            // callback can rely on the local pay info already being updated.
            ApiManager.safeExecute(
                this.payInfo(),
                onSuccess = { it ->
                    VipCacheUtils.putPayInfoToLocal(it)
                    callBack(true, it, null)
                },
                onError = {
                    callBack(false, null, it?.message)
                }
            )
        } else {
            callBack(false, null, "用户信息已过期")
        }
    }
}

suspend fun getReportTopLevel(
    outTradeNo: String,
    callBack: (isSuccess: Boolean, report: Int?, msg: String?) -> Unit,
) {
    ApiClient.getService(VipApi::class.java).run {
        // The request object carries a fixed event value together with the trade number.
        val params = object {
            val event = 2
            val out_trade_no = outTradeNo
        }
        val accountApi = getAccountProvider()
        if (null != accountApi && !accountApi.tokenIsExpired()) {
            ApiManager.safeExecute(
                this.queryReport(params),
                onSuccess = { it: ReportDataBean? -> callBack(true, it?.report, null) },
                onError = { callBack(false, null, it?.message) }
            )
        } else {
            callBack(false, null, "用户信息已过期")
        }
    }
}

suspend fun kbQueryUpgradeGoodsTopLevel(
    alipayTool: Int,
    wechatpayTool: Int,
    callBack: (isSuccess: Boolean, data: VipGoodsDataBean?, msg: String?) -> Unit,
) {
    val goodsBeanDate = VipCacheUtils.getVipGoodsDataBean()
    // The cache is refetched when any of three things holds: it is older than 2 * 60 * 1000 =
    // 120000 ms, the pay-info-changed flag is set, or nothing is cached. For example, data cached
    // 90000 ms ago, with the flag clear, is returned from the cache.
    if (System.currentTimeMillis() - VipCacheUtils.getVipGoodsDataBeanDate() > 2 * 60 * 1000
        || VipCacheUtils.getPayInfoIsChange()
        || null == goodsBeanDate) {
        ApiClient.getService(VipApi::class.java).run {
            ApiManager.safeExecute(
                this.queryVipGoods(object {
                    val alipay_tool = alipayTool
                    val wechatpay_tool = wechatpayTool
                }),
                onSuccess = { it ->
                    it?.let {
                        VipCacheUtils.putPayInfoIsChange(false)
                        VipCacheUtils.setVipGoodsDataBeanDate(System.currentTimeMillis())
                        VipCacheUtils.putVipGoodsDataBean(it)
                    }
                    callBack(true, it, null)
                },
                onError = { callBack(false, null, it?.message) }
            )
        }
    } else {
        // The cached copy is returned as a success without a network call.
        callBack(true, goodsBeanDate, null)
    }
}

suspend fun orderTopLevel(
    gaid: String,
    androidId: String?,
    prevProductId: String?,
    prevPayOutTradeNo: String?,
    vipGoodsBean: VipGoodsBean,
    paymentMethod: PaymentMethod,
    callBack: (isSuccess: Boolean, data: PayInfoDataBean?, msg: String?) -> Unit,
) {
    // Both previous values must be non-empty for the upgrade body to be built; a null or "" in
    // either one gives the plain order body.
    val map = if (!prevProductId.isNullOrEmpty() && !prevPayOutTradeNo.isNullOrEmpty()) {
        object {
            val device_info = object {
                val brand = getDeviceBrand()
                val gaid = gaid
                val android_id = androidId
            }
            /**
             * A payment type of 0 maps to merchant type 1, and any other type maps to 2.
             */
            val merchant_type = if (paymentMethod.type == 0) 1 else 2
            val product_id = vipGoodsBean.product_id
            val prev_product_id = prevProductId
            val prev_pay_out_trade_no = prevPayOutTradeNo
            val app_name = VestUtils.getAppName()
            /**
             * When is_agreement_type is null, the request sends false.
             */
            val is_agreement_sign = vipGoodsBean.is_agreement_type ?: false
            val os_type = 1
        }
    } else {
        object {
            val device_info = object {
                val brand = getDeviceBrand()
                val gaid = gaid
                val android_id = androidId
            }
            val merchant_type = if (paymentMethod.type == 0) 1 else 2
            val product_id = vipGoodsBean.product_id
            val app_name = VestUtils.getAppName()
            val is_agreement_sign = vipGoodsBean.is_agreement_type ?: false
            val os_type = 1
        }
    }
    ApiClient.getService(VipApi::class.java).run {
        ApiManager.safeExecute(
            if (!prevProductId.isNullOrEmpty() && !prevPayOutTradeNo.isNullOrEmpty()) this.upgradeOrder(map)
            else this.order(map),
            onSuccess = { it -> callBack(true, it, null) },
            onError = { callBack(false, null, it?.message) }
        )
    }
}

suspend fun queryGoodsTopLevel(
    alipayTool: Int,
    wechatpayTool: Int,
    callBack: (isSuccess: Boolean, data: VipGoodsDataBean?, msg: String?) -> Unit,
) {
    ApiClient.getService(VipApi::class.java).run {
        ApiManager.safeExecute(
            this.queryVipGoods(object {
                val alipay_tool = alipayTool
                val wechatpay_tool = wechatpayTool
            }),
            onSuccess = { it -> callBack(true, it, null) },
            onError = { callBack(false, null, it?.message) }
        )
    }
}

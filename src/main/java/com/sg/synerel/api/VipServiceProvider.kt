/*
 * Wraps TheRouter navigation to the VIP page and the pay-process page, and exposes the VIP service
 * through a router lookup. Both navigation functions silently do nothing when the context is null.
 */
package com.sg.synerel.api

import android.content.Context
import android.content.Intent
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean
import com.therouter.TheRouter
import com.therouter.router.interceptor.NavigationCallback

const val ROUTE_PATH_VIP = "https://yt/vip"

/**
 * JvmOverloads lets Java callers omit the trailing callback, which then defaults to null.
 */
@JvmOverloads
fun navigateToVipPage(context: Context?,  callback: NavigationCallback? = null){
    context?.let {
        // NEW_TASK is required for starting an activity from a non-Activity context, such as an
        // application context.
        TheRouter.build(ROUTE_PATH_VIP)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // 已存在的VIP页面之上的页面会被清除
            .navigation(context, callback)
    }
}
/**
 * 对外暴露的支付处理页路由
 */
const val ROUTE_PATH_PAY_PROCESS = "https://yt/payprocess"

@JvmOverloads
fun navigateToPayProcessPage(
    context: Context?,
    prev_product_id: String?,
    prev_pay_out_trade_no: String?,
    vipGoodsBean: VipGoodsBean,
    payWay: PaymentMethod,
    intoType: Int,
    callback: NavigationCallback? = null
){
    context?.let {

        // The receiving page must read the extras under exactly these keys, along with the
        // "prev_product_id", "prev_pay_out_trade_no" and "intoType" keys below.
        val navigator = TheRouter.build(ROUTE_PATH_PAY_PROCESS)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withObject("pay_way", payWay)
            .withObject("goodsBean", vipGoodsBean)

        // A null previous ID is left out rather than stored, so the receiver sees the key as
        // absent.
        prev_product_id?.let {
            navigator.withString("prev_product_id",it)
        }
        prev_pay_out_trade_no?.let {
            navigator.withString("prev_pay_out_trade_no",it)
        }
        navigator.withInt("intoType", intoType)
        navigator.navigation(context, callback)
    }
}



/**
 * VIP模块对外暴露的能力接口
 */
val vipProviderApi: VipProviderApi?
    get() = TheRouter.get(VipProviderApi::class.java)

/*
 * Declares the VIP module's service contract: fetching goods, placing orders, reading payment info
 * from the server or from a local record, cancelling a signed agreement, querying reports, and
 * local bookkeeping for entry type, retention countdown and upgrade popup counters. The suspend
 * calls report through a callback carrying a success flag, nullable data and a nullable message
 * instead of returning a value. The non-suspend members read or write state directly.
 */
package com.sg.synerel.api

import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.PayInfoDataBean
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.ReportDataBean
import com.sg.synerel.api.bean.UpgradeGoodsCountConfig
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.api.bean.VipGoodsDataBean

/**
 * Callers reach an implementation through the vipProviderApi property in VipServiceProvider.kt,
 * which looks it up via TheRouter and is nullable, so every caller must handle a missing provider.
 */
interface VipProviderApi {
    /**
     * 获取商品
     */
    suspend fun queryGoods(alipay_tool: Int, wechatpay_tool: Int, callBack:((success: Boolean, data: VipGoodsDataBean?, msg: String?)->Unit))
    /**
     * Takes the same two payment-tool integers and reports through the same callback shape and
     * VipGoodsDataBean type as queryGoods.
     */
    suspend fun kbQueryUpgradeGoods(alipay_tool: Int, wechatpay_tool: Int, callBack:((success: Boolean, data: VipGoodsDataBean?, msg: String?)->Unit))
    /**
     * 商品下单
     */
    suspend fun order(gaid: String, android_id: String, prev_product_id: String?, prev_pay_out_trade_no: String?, vipGoodsBean: VipGoodsBean, paymentMethod: PaymentMethod, callBack: (success: Boolean, data: PayInfoDataBean?, msg: String?) -> Unit)

    /**
     * 获取订单信息
     */
    suspend fun getPayInfo(callBack: ((success: Boolean, data: PayInfoBean?, msg: String?)->Unit))

    /**
     * 获取当前记录的支付信息
     */
    fun getLocalPayInfo(): PayInfoBean?

    /**
     * 解约
     */
    suspend fun agreementUnsign(merchant_type: Int,out_trade_no: String, callBack: (success: Boolean, data: Any?, msg: String?) -> Unit)

    /**
     * 查询权益报告
     */
    suspend fun queryReport(callBack: ((success: Boolean, data: ReportDataBean?, msg: String?) -> Unit))

    /**
     * 设置订单是否变更
     */
    fun putPayInfoIsChange(isChange: Boolean)

    /**
     *	存入当前用户进入VIP页面的类型
     */
    fun saveIntoVipType(intoType: Int)

    /**
     * 计算挽留时的倒计时的值
     */
    fun calCountDown(goodCountDown: Long):Long

    /**
     * 记录挽留的倒计时的时长
     */
    fun saveCountDownCache(goodCountDown: Long)

    /**
     * 获取升级商品升级弹窗的次数配置
     */
    fun getUpgradeGoodsCountConfig():UpgradeGoodsCountConfig?

    /**
     * 获取已累计的升级商品升级弹窗的总次数
     */
    fun getCountToUpgradeGoodOfTotal():Int

    /**
     * 增加已累加的升级商品升级弹窗的总次数
     */
    fun addCountToUpgradeGoodOfTotal()

    /**
     * 获取当天已累计的升级商品升级弹窗的总次数
     */
    fun getCountToUpgradeGoodOfDay():Int

    /**
     * 增加当天已累加的升级商品升级弹窗的总次数
     */
    fun addCountToUpgradeGoodOfDay()
}

/*
 * Implements VipProviderApi and registers it through TheRouter's ServiceProvider, so callers
 * obtain it by the VipProviderApi type. It keeps no state of its own. The plain methods forward to
 * VipCacheUtils, and the suspend methods forward to top-level functions, passing the caller's
 * callback through unchanged. Results of the suspend calls reach the caller only through the
 * callback's Boolean, data and String arguments, not through return values.
 */
package com.sg.synerel.impl

import androidx.compose.runtime.internal.StabilityInferred
import com.sg.synerel.api.VipProviderApi
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.PayInfoDataBean
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.ReportDataBean
import com.sg.synerel.api.bean.UpgradeGoodsCountConfig
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.api.bean.VipGoodsDataBean
import com.sg.synerel.impl.cache.VipCacheUtils
import com.sg.synerel.impl.toplevel.agreementUnsignTopLevel
import com.sg.synerel.impl.toplevel.getPayInfoTopLevel
import com.sg.synerel.impl.toplevel.kbQueryUpgradeGoodsTopLevel
import com.sg.synerel.impl.toplevel.orderTopLevel
import com.sg.synerel.impl.toplevel.queryGoodsTopLevel
import com.therouter.inject.ServiceProvider

@ServiceProvider(returnType = VipProviderApi::class)
@StabilityInferred(parameters = 1)
class VipProviderApiImpl : VipProviderApi {

    /**
     * Returns whatever VipCacheUtils.calCountDown computes; the calculation lives there.
     */
    override fun calCountDown(goodCountDown: Long): Long {
        return  VipCacheUtils.calCountDown(goodCountDown)
    }

    override fun saveCountDownCache(goodCountDown: Long) {
        VipCacheUtils.saveCountdownCache(goodCountDown)
    }

    override fun saveIntoVipType(intoType: Int) {
        VipCacheUtils.saveIntoVipType(intoType)
    }

    /**
     * Suspends for as long as queryGoodsTopLevel does; the two tool integers are forwarded in the
     * same order.
     */
    override suspend fun queryGoods(
        alipay_tool: Int,
        wechatpay_tool: Int,
        callBack: (Boolean, VipGoodsDataBean?, String?) -> Unit
    ) {
        queryGoodsTopLevel(alipay_tool, wechatpay_tool, callBack)
    }

    override suspend fun queryReport(callBack: (Boolean, ReportDataBean?, String?) -> Unit) {
        TODO("Not yet implemented")
    }

    /**
     * Arguments are forwarded in declared order; the two prev_ values may be null and are passed
     * on as null.
     */
    override suspend fun order(
        gaid: String,
        android_id: String,
        prev_product_id: String?,
        prev_pay_out_trade_no: String?,
        vipGoodsBean: VipGoodsBean,
        paymentMethod: PaymentMethod,
        callBack: (Boolean, PayInfoDataBean?, String?) -> Unit
    ) {
        orderTopLevel(
            gaid,
            android_id,
            prev_product_id,
            prev_pay_out_trade_no,
            vipGoodsBean,
            paymentMethod,
            callBack
        )
    }

    override suspend fun getPayInfo(callBack: (Boolean, PayInfoBean?, String?) -> Unit) {
        getPayInfoTopLevel(callBack)
    }

    override fun getLocalPayInfo(): PayInfoBean? {
        return VipCacheUtils.getLocalPayInfo()
    }

    /**
     * Returns the Unit result of the cache call, so the return keyword changes nothing for
     * callers.
     */
    override fun putPayInfoIsChange(isChange: Boolean) {
        return VipCacheUtils.putPayInfoIsChange(isChange)
    }

    /**
     * Same parameters and callback type as queryGoods, but routed to kbQueryUpgradeGoodsTopLevel.
     */
    override suspend fun kbQueryUpgradeGoods(
        alipay_tool: Int,
        wechatpay_tool: Int,
        callBack: (Boolean, VipGoodsDataBean?, String?) -> Unit
    ) {
        kbQueryUpgradeGoodsTopLevel(alipay_tool, wechatpay_tool, callBack)
    }

    override suspend fun agreementUnsign(
        merchant_type: Int, out_trade_no: String,
        callBack: (Boolean, Any?, String?) -> Unit
    ) {
        agreementUnsignTopLevel(merchant_type, out_trade_no,callBack)
    }

    /**
     * The upgrade-goods counters here and in the methods below are all read and updated through
     * VipCacheUtils, so the day and total counts are shared with any other code using that object.
     */
    override fun addCountToUpgradeGoodOfDay() {
        VipCacheUtils.addCountToUpgradeGoodOfDay()
    }

    override fun addCountToUpgradeGoodOfTotal() {
        VipCacheUtils.addCountToUpgradeGoodOfTotal()
    }

    /**
     * May return null, passed straight from VipCacheUtils.
     */
    override fun getUpgradeGoodsCountConfig(): UpgradeGoodsCountConfig? {
        return VipCacheUtils.getUpgradeGoodsCountConfig()
    }

    override fun getCountToUpgradeGoodOfDay(): Int {
        return VipCacheUtils.getCountToUpgradeGoodOfDay()
    }

    override fun getCountToUpgradeGoodOfTotal(): Int {
        return VipCacheUtils.getCountToUpgradeGoodOfTotal()
    }
}

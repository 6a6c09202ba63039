/*
 * Holds the prev trade number plus prev and next goods for Alipay and WeChat Pay, each nullable
 * and null by default, parcelled through @Parcelize.
 */
package com.sg.synerel.api.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class UpgradeGoodsInfo(
    var prev_pay_out_trade_no:String? =null,
    var prev_alipay_production:VipGoodsBean? =null,
    var prev_wechatpay_production:VipGoodsBean? =null,
    var next_alipay_production:VipGoodsBean? =null,
    var next_wechatpay_production:VipGoodsBean? =null
):Parcelable

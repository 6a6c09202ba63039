/*
 * Parcelable holder for Alipay and WeChat Pay product maps, recharge hold-back data and upgrade
 * info, with every field nullable.
 */
package com.sg.synerel.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipGoodsDataBean(
    var alipay_production_dict: Map<String, VipGoodsBean>? = null,
    var wechatpay_production_dict: Map<String, VipGoodsBean>? = null,
    var recharge_hold_back: RechargeHoldBackBean? = null,
    var upgrade_info: UpgradeGoodsInfo? = null
) : Parcelable

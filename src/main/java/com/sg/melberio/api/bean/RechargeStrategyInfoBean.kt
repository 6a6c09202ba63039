/*
 * Gson-mapped, parcelable flags that decide whether payment needs privacy-policy consent and
 * whether the home page triggers a recharge strategy.
 */
package com.sg.melberio.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class RechargeStrategyInfoBean(
        @SerializedName("is_need_check_privacy")
        val isNeedCheckPrivacy: Boolean = true,//是否需要勾选隐私协议后才能支付
        @SerializedName("is_need_home_plan_strategy")
        val isNeedHomePlanStrategy: Boolean = false//充值策略，是否需要在Home页触发充值策略
):Parcelable

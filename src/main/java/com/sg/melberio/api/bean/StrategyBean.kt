/*
 * Gson fills three optional strategy sections from their snake_case JSON keys, leaving any absent
 * one null; Parcelize lets the whole bundle pass through Intents and Bundles.
 */
package com.sg.melberio.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class StrategyBean(
    @SerializedName("attribution_info")
    val attributionInfo: AttributionInfoBean? = null,
    @SerializedName("register_strategy_info")
    val registerStrategyInfo: RegisterStrategyInfoBean? = null,
    @SerializedName("recharge_strategy_info")
    val rechargeStrategyInfo: RechargeStrategyInfoBean? = null
) : Parcelable

package com.sg.melberio.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.sg.support.JsonKey

/**
 * Each section defaults to null, so callers must null-check every one before use.
 */
@Parcelize
data class StrategyBean(
    @JsonKey("attribution_info")
    val attributionInfo: AttributionInfoBean? = null,
    @JsonKey("register_strategy_info")
    val registerStrategyInfo: RegisterStrategyInfoBean? = null,
    @JsonKey("recharge_strategy_info")
    val rechargeStrategyInfo: RechargeStrategyInfoBean? = null
) : Parcelable

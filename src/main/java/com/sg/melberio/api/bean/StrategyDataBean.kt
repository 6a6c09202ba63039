package com.sg.melberio.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.sg.support.JsonKey

/**
 * Parcelable so it can travel in a Bundle; strategy defaults to null.
 */
@Parcelize
data class StrategyDataBean(
    @JsonKey("strategy")
    val strategy: StrategyBean? = null
) : Parcelable

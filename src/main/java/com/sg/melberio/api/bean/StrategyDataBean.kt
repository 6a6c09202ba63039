/*
 * Wraps the JSON "strategy" object as a Parcelable; a response lacking that key yields a null
 * strategy.
 */
package com.sg.melberio.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class StrategyDataBean(
    @SerializedName("strategy")
    val strategy: StrategyBean? = null
) : Parcelable

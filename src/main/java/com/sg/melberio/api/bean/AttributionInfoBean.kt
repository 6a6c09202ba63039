/*
 * Gson-mapped, parcelable attribution result; missing JSON fields keep the defaults null and
 * false.
 */
package com.sg.melberio.api.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Parcelize
data class AttributionInfoBean(
    @SerializedName("ad_channel")
    val adChannel: String? = null,
    @SerializedName("is_attributed")
    val isAttributed: Boolean = false
) : Parcelable

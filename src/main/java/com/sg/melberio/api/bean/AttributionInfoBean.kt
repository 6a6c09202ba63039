package com.sg.melberio.api.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import org.sg.support.JsonName

/**
 * Parcelable so it can travel in an Intent or Bundle. With no arguments it holds a null channel
 * and isAttributed false.
 */
@Parcelize
data class AttributionInfoBean(
    @JsonName("ad_channel")
    val adChannel: String? = null,
    @JsonName("is_attributed")
    val isAttributed: Boolean = false
) : Parcelable

/*
 * Parcelable holder for country, provence and city names, all defaulting to empty.
 */
package com.sg.melberio.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegionInfo(
        val country: String = "",
        val provence: String = "",
        var city: String = ""
): Parcelable

/*
 * Parcelable holder whose CoreAttitude list defaults to empty, not null.
 */
package com.sg.dalsalix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalysisStBean(
    var t: String? = null,
    var s: MutableList<CoreAttitude>  = mutableListOf()
):Parcelable

/*
 * Parcelable wrapper around a single reserved_times count, zero by default.
 */
package com.sg.dalsalix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeInfo(
    val reserved_times: Int = 0
) : Parcelable

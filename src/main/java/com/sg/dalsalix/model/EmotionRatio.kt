/*
 * Mutable Parcelable holding fields n and r, defaulting to empty and zero.
 */
package com.sg.dalsalix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmotionRatio(
    var n: String = "",
    var r: Int = 0
) : Parcelable

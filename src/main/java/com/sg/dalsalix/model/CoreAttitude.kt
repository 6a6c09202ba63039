/*
 * Mutable Parcelable record of attitude, actions and direction; only attitude has a non-empty
 * default.
 */
package com.sg.dalsalix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoreAttitude(
    var attitude: String = "同意对方观点",
    var actions: String = "",
    var direction: String = ""
) : Parcelable

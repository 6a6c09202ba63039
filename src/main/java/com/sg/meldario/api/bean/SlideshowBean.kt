/*
 * Parcelable slide with a fixed title and an Int drawableId that can be reassigned.
 */
package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SlideshowBean(
    var drawableId: Int,
    val title: String
):Parcelable

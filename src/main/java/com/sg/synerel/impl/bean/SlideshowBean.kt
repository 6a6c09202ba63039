package com.sg.synerel.impl.bean

import android.os.Parcelable
import androidx.compose.ui.graphics.Brush
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/*会员名片*/
@Parcelize
data class SlideshowBean(
    var drawableId: Int,
    val title: String,
    val brush: @RawValue Brush
) : Parcelable

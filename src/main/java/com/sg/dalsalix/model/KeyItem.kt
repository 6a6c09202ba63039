/*
 * Describes one on-screen key as an immutable, parcelable value holding its label, text size and
 * colour, output value, optional drawable resources for normal and selected states, relative
 * width, extra texts and a role from KeyType.
 */
package com.sg.dalsalix.model

import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class KeyItem (
    val id: String,
    val text: String? = null,
    val textSize: @RawValue TextUnit? = 18.sp,
    val textColor: @RawValue Color = Color(0xFF212121),
    val value: Int? = null,
    val outPutValue: String? = null,
    val drawableBgNormal : Int? = null,
    val drawableBgSelected: Int? = null,
    val drawableSrcNormal:Int? = null,
    val drawableSrcSelected: Int? = null,
    val type: KeyType = KeyType.NORMAL,
    val width: Float = 1f,
    val moreText: List<String>? = null
): Parcelable {
    /**
     * Every key built without an explicit type is NORMAL.
     */
    enum class KeyType {
        NORMAL, FULL,
        DELETE, ENTER,
        SPACE, RESET,
        ZH_EN,ZI_CI,
        RIGHTLIST, SHIFT,
        SYMBOL, NUMBER,
        BACK, PASTE,
        RETURN, CLEAR,
        CLEAR_PASTE,
        SEND,LENOVOITEM,
        LENOVO_BACK,
        SYMBOL_BACK,
        SETTING,
        CLIPBOARD_CLOSE,
    }
}

/*
 * Builds a 26-key Pinyin keyboard as four rows of KeyItem and hands them to KeyboardGrid, wrapping
 * its press callbacks. A remembered shift flag picks lowercase or uppercase character codes and
 * the case key's image, and the rows are rebuilt only when that flag or normalMode changes.
 * Press-down forwards the current shift state. Press-up first flips the flag if the released key
 * is of type SHIFT, then forwards the new state. The long-press callback is passed through
 * untouched.
 */
package com.sg.dalsalix.component.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.sg.quanemex.R
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType

/**
 * The three callbacks receive the shift state as their first Boolean; the Offset, Rect and the
 * remaining Booleans come from KeyboardGrid's own callbacks.
 */
@Composable
fun Pinyin26KeyKeyboard(
    normalMode:Boolean,
    pressDownListener: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressLongClick: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressUpListener: (Boolean, Boolean, Offset, Boolean,KeyItem) -> Unit
) {
    // 大小写切换状态
    val shift = remember { mutableStateOf(false) }

    // Keyed on shift.value and normalMode, so the four row lists are rebuilt only when the case
    // flips or the mode changes; any other recomposition reuses the cached rows.
    val pinyin26KeyLayout = remember(shift.value, normalMode) {
        // Read once into a local so every key in the four rows is built from the same case state.
        val isShift = shift.value
        // Every letter key gets this type: FULL while shifted, NORMAL otherwise. The punctuation
        // and function keys set their own types.
        val keyType = if (isShift) KeyItem.KeyType.FULL else KeyItem.KeyType.NORMAL

        // In each letter key only value follows the case: unshifted Q gives 'q'.code (113),
        // shifted gives 'Q'.code (81). text and outPutValue stay uppercase either way. moreText
        // holds three strings: uppercase, a digit or symbol, then lowercase.
        val keysFirstRows = listOf(
            KeyItem("Q", value = if (isShift) 'Q'.code else 'q'.code, text = "Q", outPutValue = "Q", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_q,type = keyType, moreText = mutableListOf("Q", "1", "q")),
            KeyItem("W", value = if (isShift) 'W'.code else 'w'.code, text = "W", outPutValue = "W", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_w,type = keyType, moreText = mutableListOf("W", "2", "w")),
            KeyItem("E", value = if (isShift) 'E'.code else 'e'.code, text = "E", outPutValue = "E", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_e,type = keyType, moreText = mutableListOf("E", "3", "e")),
            KeyItem("R", value = if (isShift) 'R'.code else 'r'.code, text = "R", outPutValue = "R", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_r,type = keyType, moreText = mutableListOf("R", "4", "r")),
            KeyItem("T", value = if (isShift) 'T'.code else 't'.code, text = "T", outPutValue = "T", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_t,type = keyType, moreText = mutableListOf("T", "5", "t")),
            KeyItem("Y", value = if (isShift) 'Y'.code else 'y'.code, text = "Y", outPutValue = "Y", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_y,type = keyType, moreText = mutableListOf("Y", "6", "y")),
            KeyItem("U", value = if (isShift) 'U'.code else 'u'.code, text = "U", outPutValue = "U", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_u,type = keyType, moreText = mutableListOf("U", "7", "u")),
            KeyItem("I", value = if (isShift) 'I'.code else 'i'.code, text = "I", outPutValue = "I", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_i,type = keyType, moreText = mutableListOf("I", "8", "i")),
            KeyItem("O", value = if (isShift) 'O'.code else 'o'.code, text = "O", outPutValue = "O", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_o,type = keyType, moreText = mutableListOf("O", "9", "o")),
            KeyItem("P", value = if (isShift) 'P'.code else 'p'.code, text = "P", outPutValue = "P", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_p,type = keyType, moreText = mutableListOf("P", "0", "p")),
        )
        // Two "place" items with width 0.5f and an empty second argument sit on both sides of the
        // nine letters A to L, indenting the row against the ten-key row above.
        val keysSecondRows = listOf(
            KeyItem("place", "", width = 0.5f),
            KeyItem("A", value = if (isShift) 'A'.code else 'a'.code, text = "A", outPutValue = "A", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_a,type = keyType, moreText = mutableListOf("A", "~", "a")),
            KeyItem("S", value = if (isShift) 'S'.code else 's'.code, text = "S", outPutValue = "S", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_s,type = keyType, moreText = mutableListOf("S", "!", "s")),
            KeyItem("D", value = if (isShift) 'D'.code else 'd'.code, text = "D", outPutValue = "D", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_d,type = keyType, moreText = mutableListOf("D", "@", "d")),
            KeyItem("F", value = if (isShift) 'F'.code else 'f'.code, text = "F", outPutValue = "F", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_f,type = keyType, moreText = mutableListOf("F", "#", "f")),
            KeyItem("G", value = if (isShift) 'G'.code else 'g'.code, text = "G", outPutValue = "G", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_g,type = keyType, moreText = mutableListOf("G", "%", "g")),
            KeyItem("H", value = if (isShift) 'H'.code else 'h'.code, text = "H", outPutValue = "H", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_h,type = keyType, moreText = mutableListOf("H", "\"", "h")),
            KeyItem("J", value = if (isShift) 'J'.code else 'j'.code, text = "J", outPutValue = "J", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_j, type = keyType, moreText = mutableListOf("J", "\"", "j")),
            KeyItem("K", value = if (isShift) 'K'.code else 'k'.code, text = "K", outPutValue = "K", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_k, type = keyType, moreText = mutableListOf("K", "*", "k")),
            KeyItem("L", value = if (isShift) 'L'.code else 'l'.code, text = "L", outPutValue = "L", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_l, type = keyType, moreText = mutableListOf("L", "?", "l")),
            KeyItem("place", "", width = 0.5f)
        )
        // The case key acts on normalMode. When normalMode is true it is a NORMAL key whose value
        // is the apostrophe code (39), so press-up does not toggle case. When it is false it is a
        // SHIFT key with a null value, which the press-up wrapper below uses to flip shift. Its
        // background shows the big or small image to match the current case. The delete key in
        // this row has width 1.5f.
        val keysThirdRows = listOf(
            KeyItem("大小写", drawableBgNormal = if (isShift) R.mipmap.py_two_six_key_bg_normal_big else R.mipmap.py_two_six_key_bg_normal_small, type = if (normalMode) KeyItem.KeyType.NORMAL else  KeyItem.KeyType.SHIFT, width = 1.5f, value = if (normalMode) '\''.code else  null),
            KeyItem("Z", value = if (isShift) 'Z'.code else 'z'.code, text = "Z", outPutValue = "Z", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_z, type = keyType, moreText = mutableListOf("Z", "(", "z")),
            KeyItem("X", value = if (isShift) 'X'.code else 'x'.code, text = "X", outPutValue = "X", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_x, type = keyType, moreText = mutableListOf("X", ")", "x")),
            KeyItem("C", value = if (isShift) 'C'.code else 'c'.code, text = "C", outPutValue = "C", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_c, type = keyType, moreText = mutableListOf("C", "—", "c")),
            KeyItem("V", value = if (isShift) 'V'.code else 'v'.code, text = "V", outPutValue = "V", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_v, type = keyType, moreText = mutableListOf("V", "_", "v")),
            KeyItem("B", value = if (isShift) 'B'.code else 'b'.code, text = "B", outPutValue = "B", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_b, type = keyType, moreText = mutableListOf("B", ":", "b")),
            KeyItem("N", value = if (isShift) 'N'.code else 'n'.code, text = "N", outPutValue = "N", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_n, type = keyType, moreText = mutableListOf("N", ";", "n")),
            KeyItem("M", value = if (isShift) 'M'.code else 'm'.code, text = "M", outPutValue = "M", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_m, type = keyType, moreText = mutableListOf("M", "/", "m")),
            KeyItem("删除", value = 134, drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_delete, width = 1.5f, type = KeyItem.KeyType.DELETE),
        )

        // The bottom row's widths add up to 10.0: 1.5 + 1.2 + 1.0 + 2.6 + 1.0 + 1.2 + 1.5. The
        // comma and period keys carry full-width characters as both text and outPutValue, and have
        // no value.
        val keysFourthRows = listOf(
            KeyItem("27", drawableBgNormal = R.mipmap.py_two_six_key_bg_symbol_normal_two_six, width = 1.5f, type = KeyItem.KeyType.SYMBOL),
            KeyItem("28", drawableBgNormal = R.mipmap.py_two_six_key_bg_num_normal, width = 1.2f, type = KeyItem.KeyType.NUMBER),
            KeyItem("29", text = "，", outPutValue = "，", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_dou, type = KeyItem.KeyType.FULL, width = 1.0f),
            KeyItem("30", value = 133, drawableBgNormal = R.mipmap.py_two_six_key_bg_space_normal, width = 2.6f, type = KeyItem.KeyType.SPACE),
            KeyItem("31", text = "。", outPutValue = "。", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_ju, type = KeyItem.KeyType.FULL, width = 1.0f),
            KeyItem("29", drawableBgNormal = R.mipmap.py_two_six_key_bg_normal_zh_en,type = KeyItem.KeyType.ZH_EN, width = 1.2f),
            KeyItem("30", drawableBgNormal = R.mipmap.py_two_six_key_bg_enter_normal, type = KeyItem.KeyType.ENTER, width = 1.5f)
        )
       // The last expression of the remember block is the cached result: four rows, ordered top to
       // bottom.
       listOf(
            keysFirstRows,
            keysSecondRows,
            keysThirdRows,
            keysFourthRows
        )
    }
    // The press-up wrapper flips shift before reading it, so the listener always sees the state
    // after the tap. For example, releasing the SHIFT key while shift is false reports true, and
    // the change of key also makes remember rebuild the rows in uppercase. Press-down reads shift
    // without changing it. pressLongClick is passed through as is, so its Boolean is whatever
    // KeyboardGrid supplies, not this shift flag.
    KeyboardGrid(
        keyboardType = KeyboardType.PINYIN_26_KEY,
        keyRows = pinyin26KeyLayout,
        pressDownListener = { offset, layout, item ->
            val isShift = shift.value
            pressDownListener.invoke(isShift, offset, layout, item)
        },
        pressLongClick = pressLongClick,
        pressUpListener = { isSwipe, offset, longPressIsEffective, item ->
            if (item.type == KeyItem.KeyType.SHIFT) shift.value = shift.value.not()
            val isShift = shift.value
            pressUpListener.invoke(isShift, isSwipe, offset, longPressIsEffective, item)
        }
    )
}

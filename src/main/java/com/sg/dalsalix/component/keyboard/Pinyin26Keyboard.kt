package com.sg.dalsalix.component.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.sg.quanemex.R
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType

@Composable
fun Pinyin26KeyKeyboard(
    normalMode:Boolean,
    pressDownListener: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressLongClick: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressUpListener: (Boolean, Boolean, Offset, Boolean,KeyItem) -> Unit
) {
    // 大小写切换状态
    val shift = remember { mutableStateOf(false) }

    // The layout is rebuilt only when the shift state or normalMode changes. Every KeyItem in it,
    // including its mutable longPressTexts list, is recreated on each rebuild, so any change made
    // to a list is lost after a toggle.
    val pinyin26KeyLayout = remember(shift.value, normalMode) {
        val isShift = shift.value
        // While shifted, letter keys are typed FULL instead of NORMAL. Their label text stays
        // uppercase in both states, and only keyCode follows the case.
        val keyType = if (isShift) KeyItem.KeyType.FULL else KeyItem.KeyType.NORMAL

        // Each long-press list holds the uppercase letter, then a digit or symbol, then the
        // lowercase letter.
        val keysFirstRows = listOf(
            KeyItem("Q", keyCode = if (isShift) 'Q'.code else 'q'.code, text = "Q", bgRes = R.mipmap.py_two_six_key_bg_normal_q,type = keyType, longPressTexts = mutableListOf("Q", "1", "q")),
            KeyItem("W", keyCode = if (isShift) 'W'.code else 'w'.code, text = "W", bgRes = R.mipmap.py_two_six_key_bg_normal_w,type = keyType, longPressTexts = mutableListOf("W", "2", "w")),
            KeyItem("E", keyCode = if (isShift) 'E'.code else 'e'.code, text = "E", bgRes = R.mipmap.py_two_six_key_bg_normal_e,type = keyType, longPressTexts = mutableListOf("E", "3", "e")),
            KeyItem("R", keyCode = if (isShift) 'R'.code else 'r'.code, text = "R", bgRes = R.mipmap.py_two_six_key_bg_normal_r,type = keyType, longPressTexts = mutableListOf("R", "4", "r")),
            KeyItem("T", keyCode = if (isShift) 'T'.code else 't'.code, text = "T", bgRes = R.mipmap.py_two_six_key_bg_normal_t,type = keyType, longPressTexts = mutableListOf("T", "5", "t")),
            KeyItem("Y", keyCode = if (isShift) 'Y'.code else 'y'.code, text = "Y", bgRes = R.mipmap.py_two_six_key_bg_normal_y,type = keyType, longPressTexts = mutableListOf("Y", "6", "y")),
            KeyItem("U", keyCode = if (isShift) 'U'.code else 'u'.code, text = "U", bgRes = R.mipmap.py_two_six_key_bg_normal_u,type = keyType, longPressTexts = mutableListOf("U", "7", "u")),
            KeyItem("I", keyCode = if (isShift) 'I'.code else 'i'.code, text = "I", bgRes = R.mipmap.py_two_six_key_bg_normal_i,type = keyType, longPressTexts = mutableListOf("I", "8", "i")),
            KeyItem("O", keyCode = if (isShift) 'O'.code else 'o'.code, text = "O", bgRes = R.mipmap.py_two_six_key_bg_normal_o,type = keyType, longPressTexts = mutableListOf("O", "9", "o")),
            KeyItem("P", keyCode = if (isShift) 'P'.code else 'p'.code, text = "P", bgRes = R.mipmap.py_two_six_key_bg_normal_p,type = keyType, longPressTexts = mutableListOf("P", "0", "p")),
        )
        // Half-width placeholders at both ends shift the nine keys right by half a key, and
        // together the two add one key width to the row.
        val keysSecondRows = listOf(
            KeyItem("place", "", widthRatio = 0.5f),
            KeyItem("A", keyCode = if (isShift) 'A'.code else 'a'.code, text = "A", bgRes = R.mipmap.py_two_six_key_bg_normal_a,type = keyType, longPressTexts = mutableListOf("A", "~", "a")),
            KeyItem("S", keyCode = if (isShift) 'S'.code else 's'.code, text = "S", bgRes = R.mipmap.py_two_six_key_bg_normal_s,type = keyType, longPressTexts = mutableListOf("S", "!", "s")),
            KeyItem("D", keyCode = if (isShift) 'D'.code else 'd'.code, text = "D", bgRes = R.mipmap.py_two_six_key_bg_normal_d,type = keyType, longPressTexts = mutableListOf("D", "@", "d")),
            KeyItem("F", keyCode = if (isShift) 'F'.code else 'f'.code, text = "F", bgRes = R.mipmap.py_two_six_key_bg_normal_f,type = keyType, longPressTexts = mutableListOf("F", "#", "f")),
            KeyItem("G", keyCode = if (isShift) 'G'.code else 'g'.code, text = "G", bgRes = R.mipmap.py_two_six_key_bg_normal_g,type = keyType, longPressTexts = mutableListOf("G", "%", "g")),
            KeyItem("H", keyCode = if (isShift) 'H'.code else 'h'.code, text = "H", bgRes = R.mipmap.py_two_six_key_bg_normal_h,type = keyType, longPressTexts = mutableListOf("H", "\"", "h")),
            KeyItem("J", keyCode = if (isShift) 'J'.code else 'j'.code, text = "J", bgRes = R.mipmap.py_two_six_key_bg_normal_j, type = keyType, longPressTexts = mutableListOf("J", "\"", "j")),
            KeyItem("K", keyCode = if (isShift) 'K'.code else 'k'.code, text = "K", bgRes = R.mipmap.py_two_six_key_bg_normal_k, type = keyType, longPressTexts = mutableListOf("K", "*", "k")),
            KeyItem("L", keyCode = if (isShift) 'L'.code else 'l'.code, text = "L", bgRes = R.mipmap.py_two_six_key_bg_normal_l, type = keyType, longPressTexts = mutableListOf("L", "?", "l")),
            KeyItem("place", "", widthRatio = 0.5f)
        )
        // In normal mode the case key acts as an ordinary key that emits an apostrophe and does
        // not toggle case. Otherwise it is a SHIFT key with no key code, and its image shows the
        // current case.
        val keysThirdRows = listOf(
            KeyItem("大小写", bgRes = if (isShift) R.mipmap.py_two_six_key_bg_normal_big else R.mipmap.py_two_six_key_bg_normal_small, type = if (normalMode) KeyItem.KeyType.NORMAL else  KeyItem.KeyType.SHIFT, widthRatio = 1.5f, keyCode = if (normalMode) '\''.code else  null),
            KeyItem("Z", keyCode = if (isShift) 'Z'.code else 'z'.code, text = "Z", bgRes = R.mipmap.py_two_six_key_bg_normal_z, type = keyType, longPressTexts = mutableListOf("Z", "(", "z")),
            KeyItem("X", keyCode = if (isShift) 'X'.code else 'x'.code, text = "X", bgRes = R.mipmap.py_two_six_key_bg_normal_x, type = keyType, longPressTexts = mutableListOf("X", ")", "x")),
            KeyItem("C", keyCode = if (isShift) 'C'.code else 'c'.code, text = "C", bgRes = R.mipmap.py_two_six_key_bg_normal_c, type = keyType, longPressTexts = mutableListOf("C", "—", "c")),
            KeyItem("V", keyCode = if (isShift) 'V'.code else 'v'.code, text = "V", bgRes = R.mipmap.py_two_six_key_bg_normal_v, type = keyType, longPressTexts = mutableListOf("V", "_", "v")),
            KeyItem("B", keyCode = if (isShift) 'B'.code else 'b'.code, text = "B", bgRes = R.mipmap.py_two_six_key_bg_normal_b, type = keyType, longPressTexts = mutableListOf("B", ":", "b")),
            KeyItem("N", keyCode = if (isShift) 'N'.code else 'n'.code, text = "N", bgRes = R.mipmap.py_two_six_key_bg_normal_n, type = keyType, longPressTexts = mutableListOf("N", ";", "n")),
            KeyItem("M", keyCode = if (isShift) 'M'.code else 'm'.code, text = "M", bgRes = R.mipmap.py_two_six_key_bg_normal_m, type = keyType, longPressTexts = mutableListOf("M", "/", "m")),
            KeyItem("删除", keyCode = 134, bgRes = R.mipmap.py_two_six_key_bg_normal_delete, widthRatio = 1.5f, type = KeyItem.KeyType.DELETE),
        )

        // The explicit ratios add up to 10 (1.5 + 1.2 + 1.0 + 2.6 + 1.0 + 1.2 + 1.5).
        val keysFourthRows = listOf(
            KeyItem("27", bgRes = R.mipmap.py_two_six_key_bg_symbol_normal_two_six, widthRatio = 1.5f, type = KeyItem.KeyType.SYMBOL),
            KeyItem("28", bgRes = R.mipmap.py_two_six_key_bg_num_normal, widthRatio = 1.2f, type = KeyItem.KeyType.NUMBER),
            KeyItem("29", text = "，", bgRes = R.mipmap.py_two_six_key_bg_normal_dou, type = KeyItem.KeyType.FULL, widthRatio = 1.0f),
            KeyItem("30", keyCode = 133, bgRes = R.mipmap.py_two_six_key_bg_space_normal, widthRatio = 2.6f, type = KeyItem.KeyType.SPACE),
            KeyItem("31", text = "。", bgRes = R.mipmap.py_two_six_key_bg_normal_ju, type = KeyItem.KeyType.FULL, widthRatio = 1.0f),
            KeyItem("29", bgRes = R.mipmap.py_two_six_key_bg_normal_zh_en,type = KeyItem.KeyType.ZH_EN, widthRatio = 1.2f),
            KeyItem("30", bgRes = R.mipmap.py_two_six_key_bg_enter_normal, type = KeyItem.KeyType.ENTER, widthRatio = 1.5f)
        )
       // Rows are listed from top to bottom.
       listOf(
            keysFirstRows,
            keysSecondRows,
            keysThirdRows,
            keysFourthRows
        )
    }
    // Shift is flipped in the release handler before the callback runs, so pressUpListener
    // receives the state after the toggle, while pressDownListener receives the state before it.
    // Only keys of type SHIFT toggle it. In normal mode the case key is typed NORMAL, so releasing
    // it never changes case.
    KeyboardGrid(
        keyboardType = KeyboardType.PINYIN_26_KEY,
        keyboardLayout = pinyin26KeyLayout,
        isShift = shift.value,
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

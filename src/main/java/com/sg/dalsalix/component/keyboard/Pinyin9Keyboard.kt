/*
 * Builds the nine-key pinyin keyboard from a fixed table of key rows and hands it to KeyboardGrid,
 * together with a ten-entry default symbol list and the caller's candidate list. KeyboardGrid
 * handles layout and touches. Its press-down and press-up events pass through remembered adapters
 * that add isSymbol = false before calling the caller's listeners. Long presses go straight to the
 * caller's callback. A preview renders the keyboard in a 240dp-high box with no-op listeners.
 */
package com.sg.dalsalix.component.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sg.quanemex.R
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType

/**
 * 九宫格键盘布局
 *
 * 九宫格键盘包含 5 行布局：
 * 第一行：列表、符号
 * 第二行：1、2、3、删除
 * 第三行：4、5、6、重置
 * 第四行：7、8、9、0
 * 第五行：数字、空格、中英文切换、回车
 *
 * @param candidates 候选词列表
 * @param pressDownListener 按键按下事件监听
 * @param pressLongClick 按键长按事件
 * @param pressUpListener 按键抬起事件
 */
@Composable
fun Pinyin9KeyKeyboard(
    candidates: List<String>? = null,
    pressDownListener: (isSymbol: Boolean, offset: Offset, rect: Rect, keyInfo: KeyItem) -> Unit,
    pressLongClick: (isSymbol: Boolean, offset: Offset, rect: Rect, keyInfo: KeyItem) -> Unit,
    pressUpListener: (isSymbol: Boolean, isCancel: Boolean, offset: Offset, longPress: Boolean, keyInfo: KeyItem) -> Unit
) {
    // The key table is remembered with no keys, so it is built on the first composition and reused
    // on every recomposition. In rows two to four the three digit keys take 7/3 each, so each of
    // those rows sums to 7 + 1.5 = 8.5 width units. The first row sums to 3 and the last to 1.5 +
    // 3 + 1.5 + 1.275 = 7.275.
    val keyRows = remember {
        // Outer list order is top-to-bottom row order, and each inner list is left-to-right key
        // order. The ids run "1" through "18" across the rows.
        listOf(
            // 第一行：列表、符号
            listOf(
                KeyItem(id = "1", drawableBgNormal = R.mipmap.py_nine_key_bg_list, width = 1.5f),
                KeyItem(id = "2", drawableBgNormal = R.mipmap.py_nine_key_bg_symbol_normal, width = 1.5f, type = KeyItem.KeyType.SYMBOL)
            ),
            // 第二行：1、2、3、删除
            listOf(
                KeyItem(id = "3", value = 39, drawableBgNormal = R.mipmap.py_nine_key_bg_one, width = 7f / 3f, moreText = mutableListOf("，", "。", "1", "？", "！")),
                KeyItem(id = "4", value = 50, drawableBgNormal = R.mipmap.py_nine_key_bg_two, width = 7f / 3f, moreText = mutableListOf("A", "B", "C", "2", "a", "b", "c")),
                KeyItem(id = "5", value = 51, drawableBgNormal = R.mipmap.py_nine_key_bg_three, width = 7f / 3f, moreText = mutableListOf("D", "E", "F", "3", "d", "e", "f")),
                KeyItem(id = "6", value = 134, drawableBgNormal = R.mipmap.py_nine_key_bg_delete, width = 1.5f, type = KeyItem.KeyType.DELETE)
            ),
            // 第三行：4、5、6、重置
            listOf(
                KeyItem(id = "7", value = 52, drawableBgNormal = R.mipmap.py_nine_key_bg_four, width = 7f / 3f, moreText = mutableListOf("G", "H", "I", "4", "g", "h", "i")),
                KeyItem(id = "8", value = 53, drawableBgNormal = R.mipmap.py_nine_key_bg_five, width = 7f / 3f, moreText = mutableListOf("J", "K", "L", "5", "j", "k", "l")),
                KeyItem(id = "9", value = 54, drawableBgNormal = R.mipmap.py_nine_key_bg_six, width = 7f / 3f, moreText = mutableListOf("M", "N", "O", "6", "m", "n", "o")),
                KeyItem(id = "10", drawableBgNormal = R.mipmap.py_nine_key_bg_reset, width = 1.5f, type = KeyItem.KeyType.RESET)
            ),
            // 第四行：7、8、9、0
            listOf(
                KeyItem(id = "11", value = 55, drawableBgNormal = R.mipmap.py_nine_key_bg_seven, width = 7f / 3f, moreText = mutableListOf("P", "Q", "R", "S", "7", "p", "q", "r", "s")),
                KeyItem(id = "12", value = 56, drawableBgNormal = R.mipmap.py_nine_key_bg_eight, width = 7f / 3f, moreText = mutableListOf("T", "U", "V", "8", "t", "u", "v")),
                KeyItem(id = "13", value = 57, drawableBgNormal = R.mipmap.py_nine_key_bg_nine, width = 7f / 3f, moreText = mutableListOf("W", "X", "Y", "Z", "9", "w", "x", "y", "z")),
                KeyItem(id = "14", value = 0, drawableBgNormal = R.mipmap.py_nine_key_bg_zero, width = 1.5f, type = KeyItem.KeyType.FULL, outPutValue = "0")
            ),
            // 第五行：数字、空格、中英文切换、回车
            listOf(
                KeyItem(id = "15", drawableBgNormal = R.mipmap.py_nine_key_bg_number, width = 1.5f, type = KeyItem.KeyType.NUMBER),
                KeyItem(id = "16", value = 133, drawableBgNormal = R.mipmap.py_nine_key_bg_space, width = 3f, type = KeyItem.KeyType.SPACE),
                KeyItem(id = "17", drawableBgNormal = R.mipmap.py_nine_key_bg_zhen, width = 1.5f, type = KeyItem.KeyType.ZH_EN),
                KeyItem(id = "18", drawableBgNormal = R.mipmap.py_nine_key_bg_enter, width = 1.275f, type = KeyItem.KeyType.ENTER)
            )
        )
    }

    // This list is passed as defaultSearchList, separate from the candidate list given as
    // searchList.
    val symbols = mutableListOf("，", "。", "？", "！", "…", "；", "~", ".", "—", "@")
    // This shadows the nullable parameter, so a null candidate list reaches KeyboardGrid as an
    // empty list rather than null.
    val candidates = candidates ?: ArrayList()

    // 使用 remember 包装匿名函数，避免每次重组创建新对象
    val handlePressDown = remember(pressDownListener) {
        { offset: Offset, rect: Rect, keyInfo: KeyItem ->
            pressDownListener.invoke(false, offset, rect, keyInfo)
        }
    }
    // The grid's third argument, isGe, is forwarded into the caller's longPress slot. Keying
    // remember on the listener means a new adapter is created only when the caller passes a
    // different listener instance.
    val handlePressUp = remember(pressUpListener) {
        { isCancel: Boolean, offset: Offset, isGe: Boolean, keyInfo: KeyItem ->
            pressUpListener.invoke(false, isCancel, offset, isGe, keyInfo)
        }
    }

    // PINYIN_9_KEY tells the shared grid which keyboard it is drawing. The long-press callback is
    // passed through unwrapped, so its isSymbol value comes from the grid rather than being fixed
    // to false.
    KeyboardGrid(
        keyboardType = KeyboardType.PINYIN_9_KEY,
        keyRows = keyRows,
        defaultSearchList = symbols,
        searchList = candidates,
        pressDownListener = handlePressDown,
        pressLongClick = pressLongClick,
        pressUpListener = handlePressUp
    )
}

/**
 * Preview only; it renders the keyboard without any candidate list.
 */
@Composable
@Preview
fun Pinyin9KeyKeyboardPreView() {
    // The fixed 240dp height gives the grid a bounded area to fill in the preview.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
    ) {
        // Leaving candidates unset exercises the null-to-empty fallback above.
        Pinyin9KeyKeyboard(
            pressDownListener = { _, _, _, _ -> },
            pressLongClick = { _, _, _, _ -> },
            pressUpListener = { _, _, _, _, _ -> }
        )
    }
}

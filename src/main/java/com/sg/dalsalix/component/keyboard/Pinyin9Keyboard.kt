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
    pressDownListener: (isSymbol: Boolean, offset: Offset?, rect: Rect, keyInfo: KeyItem) -> Unit,
    pressLongClick: (isSymbol: Boolean, offset: Offset?, rect: Rect, keyInfo: KeyItem) -> Unit,
    pressUpListener: (isSymbol: Boolean, isCancel: Boolean, offset: Offset?, longPress: Boolean, keyInfo: KeyItem) -> Unit
) {
    // Built once per composition with no keys, so these rows and their mutable candidate lists
    // persist across recompositions. Weight sums per row: 3 for the first, 7 + 1.5 = 8.5 for the
    // three middle rows, and 7.275 for the last.
    val keyRows = remember {
        listOf(
            // 第一行：列表、符号
            listOf(
                KeyItem(text = "1", iconRes = R.mipmap.py_nine_key_bg_list, weight = 1.5f),
                KeyItem(text = "2", iconRes = R.mipmap.py_nine_key_bg_symbol_normal, weight = 1.5f, keyType = KeyItem.KeyType.SYMBOL)
            ),
            // 第二行：1、2、3、删除
            listOf(
                KeyItem(text = "3", keyCode = 39, iconRes = R.mipmap.py_nine_key_bg_one, weight = 7f / 3f, candidates = mutableListOf("，", "。", "1", "？", "！")),
                KeyItem(text = "4", keyCode = 50, iconRes = R.mipmap.py_nine_key_bg_two, weight = 7f / 3f, candidates = mutableListOf("A", "B", "C", "2", "a", "b", "c")),
                KeyItem(text = "5", keyCode = 51, iconRes = R.mipmap.py_nine_key_bg_three, weight = 7f / 3f, candidates = mutableListOf("D", "E", "F", "3", "d", "e", "f")),
                KeyItem(text = "6", keyCode = 134, iconRes = R.mipmap.py_nine_key_bg_delete, weight = 1.5f, keyType = KeyItem.KeyType.DELETE)
            ),
            // 第三行：4、5、6、重置
            listOf(
                KeyItem(text = "7", keyCode = 52, iconRes = R.mipmap.py_nine_key_bg_four, weight = 7f / 3f, candidates = mutableListOf("G", "H", "I", "4", "g", "h", "i")),
                KeyItem(text = "8", keyCode = 53, iconRes = R.mipmap.py_nine_key_bg_five, weight = 7f / 3f, candidates = mutableListOf("J", "K", "L", "5", "j", "k", "l")),
                KeyItem(text = "9", keyCode = 54, iconRes = R.mipmap.py_nine_key_bg_six, weight = 7f / 3f, candidates = mutableListOf("M", "N", "O", "6", "m", "n", "o")),
                KeyItem(text = "10", iconRes = R.mipmap.py_nine_key_bg_reset, weight = 1.5f, keyType = KeyItem.KeyType.RESET)
            ),
            // 第四行：7、8、9、0
            listOf(
                KeyItem(text = "11", keyCode = 55, iconRes = R.mipmap.py_nine_key_bg_seven, weight = 7f / 3f, candidates = mutableListOf("P", "Q", "R", "S", "7", "p", "q", "r", "s")),
                KeyItem(text = "12", keyCode = 56, iconRes = R.mipmap.py_nine_key_bg_eight, weight = 7f / 3f, candidates = mutableListOf("T", "U", "V", "8", "t", "u", "v")),
                KeyItem(text = "13", keyCode = 57, iconRes = R.mipmap.py_nine_key_bg_nine, weight = 7f / 3f, candidates = mutableListOf("W", "X", "Y", "Z", "9", "w", "x", "y", "z")),
                KeyItem(text = "14", keyCode = 0, iconRes = R.mipmap.py_nine_key_bg_zero, weight = 1.5f, keyType = KeyItem.KeyType.FULL, label = "0")
            ),
            // 第五行：数字、空格、中英文切换、回车
            listOf(
                KeyItem(text = "15", iconRes = R.mipmap.py_nine_key_bg_number, weight = 1.5f, keyType = KeyItem.KeyType.NUMBER),
                KeyItem(text = "16", keyCode = 133, iconRes = R.mipmap.py_nine_key_bg_space, weight = 3f, keyType = KeyItem.KeyType.SPACE),
                KeyItem(text = "17", iconRes = R.mipmap.py_nine_key_bg_zhen, weight = 1.5f, keyType = KeyItem.KeyType.ZH_EN),
                KeyItem(text = "18", iconRes = R.mipmap.py_nine_key_bg_enter, weight = 1.275f, keyType = KeyItem.KeyType.ENTER)
            )
        )
    }

    // Not remembered, so a new list is created on every recomposition.
    val symbols = mutableListOf("，", "。", "？", "！", "…", "；", "~", ".", "—", "@")
    // Shadows the parameter; a null input becomes a new empty list on each recomposition, so
    // KeyboardGrid never receives null.
    val candidates = candidates ?: ArrayList()

    // 使用 remember 包装匿名函数，避免每次重组创建新对象
    val handlePressDown = remember(pressDownListener) {
        { offset: Offset?, rect: Rect, keyInfo: KeyItem ->
            pressDownListener.invoke(false, offset, rect, keyInfo)
        }
    }
    // The third callback argument is forwarded into the longPress position, and isSymbol is always
    // passed as false.
    val handlePressUp = remember(pressUpListener) {
        { isCancel: Boolean, offset: Offset?, isGe: Boolean, keyInfo: KeyItem ->
            pressUpListener.invoke(false, isCancel, offset, isGe, keyInfo)
        }
    }

    // pressLongClick is passed unwrapped, so its isSymbol value is whatever KeyboardGrid supplies,
    // unlike press down and up where it is fixed to false.
    KeyboardGrid(
        keyboardType = KeyboardType.PINYIN_9_KEY,
        keyRows = keyRows,
        symbols = symbols,
        candidates = candidates,
        pressDownListener = handlePressDown,
        pressLongClick = pressLongClick,
        pressUpListener = handlePressUp
    )
}

@Composable
@Preview
fun Pinyin9KeyKeyboardPreView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
    ) {
        // Uses no-op listeners and omits candidates, so the grid renders with an empty candidate
        // list.
        Pinyin9KeyKeyboard(
            pressDownListener = { _, _, _, _ -> },
            pressLongClick = { _, _, _, _ -> },
            pressUpListener = { _, _, _, _, _ -> }
        )
    }
}

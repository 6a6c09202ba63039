package com.sg.dalsalix.component.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.sg.quanemex.R
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType

// Grid keyboard; every key event is forwarded with the leading flag set to false
@Composable
fun SkKeyboard(
    pressDownListener: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressLongClick: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressUpListener: (Boolean, Boolean, Offset, Boolean, KeyItem) -> Unit
) {
    // Rows are remembered, so their mutable candidate lists persist across recompositions instead
    // of being rebuilt each time.
    val skKeyRows = remember {
        val firstRow = listOf(
            KeyItem(
                text = "1",
                resId = R.mipmap.sk_key_bg_list_normal,
                weight = 1.5f
            ),
            KeyItem(
                text = "2",
                resId = R.mipmap.sk_key_bg_symbol_normal,
                keyType = KeyItem.KeyType.SYMBOL,
                weight = 1.5f
            )
        )
        // Three 7f/3 keys sum to weight 7, and the 1.5 side key brings the row to 8.5, the same
        // total as the third and fourth rows.
        val secondRow = listOf(
            KeyItem(
                text = "3",
                keyCode = 49,
                resId = R.mipmap.sk_key_bg_one_normal,
                weight = 7f / 3,
                candidates = mutableListOf("1")
            ),
            KeyItem(
                text = "4",
                keyCode = 50,
                resId = R.mipmap.sk_key_bg_two_normal,
                weight = 7f / 3,
                candidates = mutableListOf("2")
            ),
            KeyItem(
                text = "5",
                keyCode = 51,
                resId = R.mipmap.sk_key_bg_three_normal,
                weight = 7f / 3,
                candidates = mutableListOf("3")
            ),
            KeyItem(
                text = "6",
                keyCode = 134,
                resId = R.mipmap.sk_key_bg_delete_normal,
                keyType = KeyItem.KeyType.DELETE,
                weight = 1.5f
            )
        )
        val thirdRow = listOf(
            KeyItem(
                text = "7",
                keyCode = 52,
                resId = R.mipmap.sk_key_bg_four_normal,
                weight = 7f / 3,
                candidates = mutableListOf("4")
            ),
            KeyItem(
                text = "8",
                keyCode = 53,
                resId = R.mipmap.sk_key_bg_five_normal,
                weight = 7f / 3,
                candidates = mutableListOf("5")
            ),
            KeyItem(
                text = "9",
                keyCode = 63,
                resId = R.mipmap.sk_key_bg_six_normal,
                weight = 7f / 3,
                candidates = mutableListOf("6")
            ),
            KeyItem(
                text = "10",
                resId = R.mipmap.sk_key_bg_reset_normal,
                keyType = KeyItem.KeyType.RESET,
                weight = 1.5f
            )
        )
        // Both full-width punctuation keys list the glyph before the digit in candidates, so the
        // glyph comes first wherever that order is used.
        val fourthRow = listOf(
            KeyItem(
                text = "11",
                keyCode = 39,
                resId = R.mipmap.sk_key_bg_seven_normal,
                weight = 7f / 3,
                candidates = mutableListOf("7")
            ),
            KeyItem(
                text = "\uff1a",
                contentDescription = "\uff1a",
                resId = R.mipmap.sk_key_bg_eight_normal,
                keyType = KeyItem.KeyType.FULL,
                weight = 7f / 3,
                candidates = mutableListOf("\uff1a", "8")
            ),
            KeyItem(
                text = "\uff1b",
                contentDescription = "\uff1b",
                resId = R.mipmap.sk_key_bg_nine_normal,
                keyType = KeyItem.KeyType.FULL,
                weight = 7f / 3,
                candidates = mutableListOf("\uff1b", "9")
            ),
            KeyItem(
                text = "14",
                keyCode = 0,
                contentDescription = "0",
                resId = R.mipmap.sk_key_bg_zero_normal,
                keyType = KeyItem.KeyType.FULL,
                weight = 1.5f
            )
        )
        // Enter is scaled to 1.5 * 0.85 = 1.275, so this row totals 1.5 + 3 + 1.5 + 1.275 = 7.275,
        // narrower than the 8.5 of the middle rows.
        val lastRow = listOf(
            KeyItem(
                text = "15",
                resId = R.mipmap.sk_key_bg_number_normal,
                keyType = KeyItem.KeyType.NUMBER,
                weight = 1.5f
            ),
            KeyItem(
                text = "16",
                keyCode = 133,
                resId = R.mipmap.sk_key_bg_space_normal,
                keyType = KeyItem.KeyType.SPACE,
                weight = 3f
            ),
            KeyItem(
                text = "17",
                resId = R.mipmap.sk_key_bg_zhen_normal,
                keyType = KeyItem.KeyType.ZH_EN,
                weight = 1.5f
            ),
            KeyItem(
                text = "18",
                resId = R.mipmap.sk_key_bg_enter_normal,
                keyType = KeyItem.KeyType.ENTER,
                weight = 1.5f * 0.85f
            )
        )
        // Row order here is the top-to-bottom order handed to KeyboardGrid.
        listOf(
            firstRow, secondRow, thirdRow, fourthRow, lastRow
        )
    }
    // Unlike the key rows, this list is not remembered, so a new one is created on every
    // recomposition.
    val symbolList = mutableListOf("，", "。", "？", "！", "…", "；", "~", ".", "—", "@")
    // pressLongClick is passed through unchanged, so unlike press-down and press-up, its leading
    // Boolean comes from KeyboardGrid rather than being forced to false.
    KeyboardGrid(
        keyboardType = KeyboardType.SK_KEYBOARD,
        iconRows = skKeyRows,
        symbolList = symbolList,
        pressDownListener = { offset, rect, keyItem ->
            pressDownListener(false, offset, rect, keyItem)
        },
        pressLongClick = pressLongClick,
        pressUpListener = { selectPinyin, point, isLocked, keyItem ->
            pressUpListener(false, selectPinyin, point, isLocked, keyItem)
        }
    )
}

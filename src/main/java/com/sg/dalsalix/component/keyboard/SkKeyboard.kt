/*
 * Builds a fixed five-row key layout and hands it to KeyboardGrid with a ten-entry symbol list as
 * the keyboard's default search list. The rows are cached across recompositions, while the symbol
 * list is rebuilt on each one. The down and up callbacks are wrapped so a false value is prepended
 * to what KeyboardGrid reports. The long-click callback is passed through unchanged.
 */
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
    // `remember` has no keys, so the rows and their KeyItem objects, including the mutable
    // moreText lists, are built once and reused on every recomposition of this call site.
    val skKeyRows = remember {
        // Two keys of width 1.5 each, so this row's widths sum to 3. The first key passes no type,
        // so it takes KeyItem's default.
        val firstRow = listOf(
            KeyItem(
                id = "1",
                drawableBgNormal = R.mipmap.sk_key_bg_list_normal,
                width = 1.5f
            ),
            KeyItem(
                id = "2",
                drawableBgNormal = R.mipmap.sk_key_bg_symbol_normal,
                type = KeyItem.KeyType.SYMBOL,
                width = 1.5f
            )
        )
        // Three digit keys of width 7/3 each plus a 1.5 delete key, so the widths sum to 7 + 1.5 =
        // 8.5.
        val secondRow = listOf(
            KeyItem(
                id = "3",
                value = 49,
                drawableBgNormal = R.mipmap.sk_key_bg_one_normal,
                width = 7f / 3,
                moreText = mutableListOf("1")
            ),
            KeyItem(
                id = "4",
                value = 50,
                drawableBgNormal = R.mipmap.sk_key_bg_two_normal,
                width = 7f / 3,
                moreText = mutableListOf("2")
            ),
            KeyItem(
                id = "5",
                value = 51,
                drawableBgNormal = R.mipmap.sk_key_bg_three_normal,
                width = 7f / 3,
                moreText = mutableListOf("3")
            ),
            KeyItem(
                id = "6",
                value = 134,
                drawableBgNormal = R.mipmap.sk_key_bg_delete_normal,
                type = KeyItem.KeyType.DELETE,
                width = 1.5f
            )
        )
        // Same shape as the row above, so the widths again sum to 8.5. The reset key carries no
        // value.
        val thirdRow = listOf(
            KeyItem(
                id = "7",
                value = 52,
                drawableBgNormal = R.mipmap.sk_key_bg_four_normal,
                width = 7f / 3,
                moreText = mutableListOf("4")
            ),
            KeyItem(
                id = "8",
                value = 53,
                drawableBgNormal = R.mipmap.sk_key_bg_five_normal,
                width = 7f / 3,
                moreText = mutableListOf("5")
            ),
            KeyItem(
                id = "9",
                value = 63,
                drawableBgNormal = R.mipmap.sk_key_bg_six_normal,
                width = 7f / 3,
                moreText = mutableListOf("6")
            ),
            KeyItem(
                id = "10",
                drawableBgNormal = R.mipmap.sk_key_bg_reset_normal,
                type = KeyItem.KeyType.RESET,
                width = 1.5f
            )
        )
        // Here the second and third keys use their escaped character as both id and outPutValue,
        // and their moreText holds that character followed by a digit. The last key is FULL with
        // value 0 and outPutValue "0". The widths again sum to 8.5.
        val fourthRow = listOf(
            KeyItem(
                id = "11",
                value = 39,
                drawableBgNormal = R.mipmap.sk_key_bg_seven_normal,
                width = 7f / 3,
                moreText = mutableListOf("7")
            ),
            KeyItem(
                id = "\uff1a",
                outPutValue = "\uff1a",
                drawableBgNormal = R.mipmap.sk_key_bg_eight_normal,
                type = KeyItem.KeyType.FULL,
                width = 7f / 3,
                moreText = mutableListOf("\uff1a", "8")
            ),
            KeyItem(
                id = "\uff1b",
                outPutValue = "\uff1b",
                drawableBgNormal = R.mipmap.sk_key_bg_nine_normal,
                type = KeyItem.KeyType.FULL,
                width = 7f / 3,
                moreText = mutableListOf("\uff1b", "9")
            ),
            KeyItem(
                id = "14",
                value = 0,
                outPutValue = "0",
                drawableBgNormal = R.mipmap.sk_key_bg_zero_normal,
                type = KeyItem.KeyType.FULL,
                width = 1.5f
            )
        )
        // The widths sum to 1.5 + 3 + 1.5 + 1.275 = 7.275, where the enter key is 0.85 of the 1.5
        // side-key width.
        val lastRow = listOf(
            KeyItem(
                id = "15",
                drawableBgNormal = R.mipmap.sk_key_bg_number_normal,
                type = KeyItem.KeyType.NUMBER,
                width = 1.5f
            ),
            KeyItem(
                id = "16",
                value = 133,
                drawableBgNormal = R.mipmap.sk_key_bg_space_normal,
                type = KeyItem.KeyType.SPACE,
                width = 3f
            ),
            KeyItem(
                id = "17",
                drawableBgNormal = R.mipmap.sk_key_bg_zhen_normal,
                type = KeyItem.KeyType.ZH_EN,
                width = 1.5f
            ),
            KeyItem(
                id = "18",
                drawableBgNormal = R.mipmap.sk_key_bg_enter_normal,
                type = KeyItem.KeyType.ENTER,
                width = 1.5f * 0.85f
            )
        )
        // KeyboardGrid receives the rows in the order listed here, starting with firstRow.
        listOf(
            firstRow, secondRow, thirdRow, fourthRow, lastRow
        )
    }
    // This list is not wrapped in `remember`, so a new mutable list with these ten entries is
    // created and passed on every recomposition.
    val symbolList = mutableListOf("，", "。", "？", "！", "…", "；", "~", ".", "—", "@")
    // The down wrapper receives three values and the up wrapper receives four; each adds false as
    // the first argument before calling the caller's listener. pressLongClick is handed over as
    // is, so its own leading Boolean comes from KeyboardGrid.
    KeyboardGrid(
        keyboardType = KeyboardType.SK_KEYBOARD,
        keyRows = skKeyRows,
        defaultSearchList = symbolList,
        pressDownListener = { offset, rect, keyItem ->
            pressDownListener(false, offset, rect, keyItem)
        },
        pressLongClick = pressLongClick,
        pressUpListener = { selectPinyin, point, isLocked, keyItem ->
            pressUpListener(false, selectPinyin, point, isLocked, keyItem)
        }
    )
}

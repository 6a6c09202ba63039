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
 * Number pad of five rows whose layout never changes; callers only supply the three press
 * callbacks.
 */
@Composable
fun NumberKeyboard(
    pressDownListener: (Boolean, Offset?, Rect, KeyItem) -> Unit,
    pressLongClick: (Boolean, Offset?, Rect, KeyItem) -> Unit,
    pressUpListener: (Boolean, Boolean, Offset?, Boolean, KeyItem) -> Unit
) {
    // Built once with no key and kept across recompositions; nothing here depends on parameters,
    // so no key is needed.
    val list = remember {
        // Ids are not in reading order ("16" sits in the fourth row, "15" and "14" in the last),
        // so never derive a key's position from its id. The first row weighs 3.0 (2 × 1.5); every
        // other row weighs about 8.5 (3 × 2.3333333 + 1.5).
        listOf(
            listOf(
                KeyItem(
                    "1",
                    weightMultiple = 1.5f,
                    bgRes = R.mipmap.num_key_bg_list,
                ),
                KeyItem(
                    "2",
                    keyType = KeyItem.KeyType.SYMBOL,
                    weightMultiple = 1.5f,
                    bgRes = R.mipmap.num_key_bg_symbol_normal,
                ),
            ),
            listOf(
                KeyItem(
                    "3",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_one,
                    keyType = KeyItem.KeyType.FULL,
                    viewCode = 1,
                    contentKey = "1"
                ),
                KeyItem(
                    "4",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_two,
                    keyType = KeyItem.KeyType.FULL,
                    viewCode = 2,
                    contentKey = "2"
                ),
                KeyItem(
                    "5",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_three,
                    keyType = KeyItem.KeyType.FULL,
                    viewCode = 3,
                    contentKey = "3"
                ),
                KeyItem(
                    "6",
                    weightMultiple = 1.5f,
                    bgRes = R.mipmap.num_key_bg_delete,
                    keyType = KeyItem.KeyType.DELETE,
                    viewCode = 134
                ),
            ),
            listOf(
                KeyItem(
                    "7",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_four,
                    keyType = KeyItem.KeyType.FULL,
                    viewCode = 4,
                    contentKey = "4"
                ),
                KeyItem(
                    "8",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_five,
                    keyType = KeyItem.KeyType.FULL,
                    viewCode = 5,
                    contentKey = "5"
                ),
                KeyItem(
                    "9",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_six,
                    keyType = KeyItem.KeyType.FULL,
                    viewCode = 6,
                    contentKey = "6"
                ),
                KeyItem(
                    "10",
                    weightMultiple = 1.5f,
                    bgRes = R.mipmap.num_key_bg_dian,
                    keyType = KeyItem.KeyType.FULL,
                    contentKey = "."
                ),
            ),
            listOf(
                KeyItem(
                    "11",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_seven,
                    keyType = KeyItem.KeyType.FULL,
                    viewCode = 7,
                    contentKey = "7"
                ),
                KeyItem(
                    "12",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_eight,
                    keyType = KeyItem.KeyType.FULL,
                    viewCode = 8,
                    contentKey = "8"
                ),
                KeyItem(
                    "13",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_nine,
                    keyType = KeyItem.KeyType.FULL,
                    viewCode = 9,
                    contentKey = "9"
                ),
                KeyItem(
                    "16", weightMultiple = 1.5f,
                    bgRes = R.mipmap.num_key_bg_at,
                    keyType = KeyItem.KeyType.FULL,
                    viewCode = 0,
                    contentKey = "@"
                ),
            ),
            listOf(
                KeyItem(
                    "15",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_back,
                    keyType = KeyItem.KeyType.BACK
                ),
                KeyItem(
                    "14",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_zero,
                    keyType = KeyItem.KeyType.FULL,
                    contentKey = "0",
                ),
                KeyItem(
                    "17",
                    weightMultiple = 2.3333333f,
                    bgRes = R.mipmap.num_key_bg_space,
                    keyType = KeyItem.KeyType.SPACE,
                    viewCode = 133
                ),
                KeyItem(
                    "18",
                    weightMultiple = 1.5f,
                    bgRes = R.mipmap.num_key_bg_enter,
                    keyType = KeyItem.KeyType.ENTER,
                ),
            )
        )
    }
    // The grid reports events without the leading flag; it is always passed on as false.
    val pressDownAdapter = remember(pressDownListener) {
        { offset: Offset?, rect: Rect, keyItem: KeyItem ->
            pressDownListener(false, offset, rect, keyItem)
        }
    }
    // Keyed on the listener so a new callback from the caller replaces the adapter instead of
    // leaving a stale one. Only the leading flag is fixed to false; the grid's two flags are
    // forwarded in their original order.
    val pressUpAdapter = remember(pressUpListener) {
        { firstFlag: Boolean, offset: Offset?, secondFlag: Boolean, keyItem: KeyItem ->
            pressUpListener(false, firstFlag, offset, secondFlag, keyItem)
        }
    }
    // pressLongClick goes straight through because its signature already matches what the grid
    // reports, so it needs no adapter.
    KeyboardGrid(
        KeyboardType.PINYIN_9_KEY, list, false, null, null,
        pressDownAdapter, pressLongClick, pressUpAdapter
    )
}


@Preview
@Composable
fun NumberKeyboardPreView() {
    // A fixed 240.dp height gives the keyboard bounded space in the preview.
    Box(Modifier.fillMaxWidth().height(240.dp)) {
        // No-op listeners, since the preview only renders the layout.
        NumberKeyboard(
            { _, _, _, _ -> },
            { _, _, _, _ -> },
            { _, _, _, _, _ -> }
        )
    }
}

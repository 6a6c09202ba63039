/*
 * Defines a fixed numeric keypad as nested lists of KeyItem entries and renders it through
 * KeyboardGrid, plus a preview. The layout is built once per composition and never changes. Key
 * presses go from the grid back to the caller's three listeners. The press-down and press-up
 * callbacks pass through small adapters that add a leading false flag. The long-press callback is
 * handed over as it is.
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
 * Takes three caller callbacks and wires them to the grid. The first Boolean that
 * pressDownListener and pressUpListener receive is always false here, because the adapters below
 * supply it rather than the grid.
 */
@Composable
fun NumberKeyboard(
    pressDownListener: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressLongClick: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressUpListener: (Boolean, Boolean, Offset, Boolean, KeyItem) -> Unit
) {
    // remember has no keys, so the layout is built on first composition and reused on every
    // recomposition. Editing a key here takes effect only for newly composed keyboards.
    val list = remember {
        // There are five inner lists. The first holds two keys of width 1.5, summing to 3.0. Each
        // of the other four holds three keys of width 2.3333333 plus one of width 1.5, summing to
        // about 8.5. Ids run out of sequence in the last two lists: "16" sits in the fourth list,
        // while "15", "14", "17" and "18" make up the fifth. The "0" key sets no value, so it
        // keeps KeyItem's default. The "@" key sets value 0 explicitly, and the "." key sets no
        // value either.
        listOf(
            listOf(
                KeyItem(
                    "1",
                    width = 1.5f,
                    drawableBgNormal = R.mipmap.num_key_bg_list,
                ),
                KeyItem(
                    "2",
                    type = KeyItem.KeyType.SYMBOL,
                    width = 1.5f,
                    drawableBgNormal = R.mipmap.num_key_bg_symbol_normal,
                ),
            ),
            listOf(
                KeyItem(
                    "3",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_one,
                    type = KeyItem.KeyType.FULL,
                    value = 1,
                    outPutValue = "1"
                ),
                KeyItem(
                    "4",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_two,
                    type = KeyItem.KeyType.FULL,
                    value = 2,
                    outPutValue = "2"
                ),
                KeyItem(
                    "5",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_three,
                    type = KeyItem.KeyType.FULL,
                    value = 3,
                    outPutValue = "3"
                ),
                KeyItem(
                    "6",
                    width = 1.5f,
                    drawableBgNormal = R.mipmap.num_key_bg_delete,
                    type = KeyItem.KeyType.DELETE,
                    value = 134
                ),
            ),
            listOf(
                KeyItem(
                    "7",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_four,
                    type = KeyItem.KeyType.FULL,
                    value = 4,
                    outPutValue = "4"
                ),
                KeyItem(
                    "8",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_five,
                    type = KeyItem.KeyType.FULL,
                    value = 5,
                    outPutValue = "5"
                ),
                KeyItem(
                    "9",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_six,
                    type = KeyItem.KeyType.FULL,
                    value = 6,
                    outPutValue = "6"
                ),
                KeyItem(
                    "10",
                    width = 1.5f,
                    drawableBgNormal = R.mipmap.num_key_bg_dian,
                    type = KeyItem.KeyType.FULL,
                    outPutValue = "."
                ),
            ),
            listOf(
                KeyItem(
                    "11",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_seven,
                    type = KeyItem.KeyType.FULL,
                    value = 7,
                    outPutValue = "7"
                ),
                KeyItem(
                    "12",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_eight,
                    type = KeyItem.KeyType.FULL,
                    value = 8,
                    outPutValue = "8"
                ),
                KeyItem(
                    "13",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_nine,
                    type = KeyItem.KeyType.FULL,
                    value = 9,
                    outPutValue = "9"
                ),
                KeyItem(
                    "16", width = 1.5f,
                    drawableBgNormal = R.mipmap.num_key_bg_at,
                    type = KeyItem.KeyType.FULL,
                    value = 0,
                    outPutValue = "@"
                ),
            ),
            listOf(
                KeyItem(
                    "15",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_back,
                    type = KeyItem.KeyType.BACK
                ),
                KeyItem(
                    "14",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_zero,
                    type = KeyItem.KeyType.FULL,
                    outPutValue = "0",
                ),
                KeyItem(
                    "17",
                    width = 2.3333333f,
                    drawableBgNormal = R.mipmap.num_key_bg_space,
                    type = KeyItem.KeyType.SPACE,
                    value = 133
                ),
                KeyItem(
                    "18",
                    width = 1.5f,
                    drawableBgNormal = R.mipmap.num_key_bg_enter,
                    type = KeyItem.KeyType.ENTER,
                ),
            )
        )
    }
    // The grid reports events without the leading flag; it is always passed on as false.
    val pressDownAdapter = remember(pressDownListener) {
        { offset: Offset, rect: Rect, keyItem: KeyItem ->
            pressDownListener(false, offset, rect, keyItem)
        }
    }
    // Keyed on pressUpListener, so the same adapter instance is kept until the caller passes a
    // different listener. It prepends false and forwards the grid's two flags, offset and key
    // unchanged. For example, the grid's (true, offset, false, key) arrives at the caller as
    // (false, true, offset, false, key).
    val pressUpAdapter = remember(pressUpListener) {
        { firstFlag: Boolean, offset: Offset, secondFlag: Boolean, keyItem: KeyItem ->
            pressUpListener(false, firstFlag, offset, secondFlag, keyItem)
        }
    }
    // The layout is drawn with KeyboardType.PINYIN_9_KEY and a false third argument.
    // pressLongClick goes straight through without an adapter, so its leading Boolean is whatever
    // the grid passes rather than a forced false.
    KeyboardGrid(
        KeyboardType.PINYIN_9_KEY, list, false,
        pressDownListener = pressDownAdapter, pressLongClick = pressLongClick, pressUpListener = pressUpAdapter
    )
}


/**
 * Preview-only entry point that renders the keypad with listeners that ignore every event.
 */
@Preview
@Composable
fun NumberKeyboardPreView() {
    // Gives the keypad full width and a fixed 240.dp height so the preview has a bounded area to
    // lay out in.
    Box(Modifier.fillMaxWidth().height(240.dp)) {
        // The three no-op lambdas take four, four and five parameters to match the arities of
        // pressDownListener, pressLongClick and pressUpListener.
        NumberKeyboard(
            { _, _, _, _ -> },
            { _, _, _, _ -> },
            { _, _, _, _, _ -> }
        )
    }
}

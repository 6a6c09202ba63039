/*
 * Lays out the half-screen handwriting keyboard: a canvas over one row of fixed keys, sharing a
 * column by weight. The canvas gets the stroke callbacks unchanged and the key row gets the press
 * handlers. The only reshaping happens on press-down, where the row reports three arguments and
 * the outer listener takes four.
 */
package com.sg.dalsalix.component.keyboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.sg.dalsalix.component.HandwritingBottomKeyboard
import com.sg.dalsalix.component.HandwritingCanvas
import com.sg.dalsalix.model.KeyItem
import com.sg.quanemex.R

/**
 * Half-screen handwriting: the writing pad above a row of keys. The pad hands each stroke's start
 * and, once it ends, all the strokes written so far on to [onStrokeStart] and [onStrokeEnd].
 */
@Composable
fun HalfHandwritingKeyboard(
    strokeWidth: Int,
    pressDownListener: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressLongClick: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressUpListener: (Boolean, Boolean, Offset, Boolean, KeyItem) -> Unit,
    onStrokeStart: (Boolean) -> Unit,
    onStrokeEnd: (ShortArray) -> Unit,
) {
    // The key list is rebuilt on every recomposition. Space and delete carry the values 133 and
    // 134, handed on unchanged through their KeyItem. With width factors 2.5, 1.5 and 1.5 and
    // three keys at the default width, the row spans 8.5 units.
    val keys = listOf(
        KeyItem("hw_symbol", drawableBgNormal = R.mipmap.half_hand_symbol_normal, type = KeyItem.KeyType.SYMBOL),
        KeyItem("hw_number", drawableBgNormal = R.mipmap.half_hand_number_normal, type = KeyItem.KeyType.NUMBER),
        KeyItem("hw_zh_en", drawableBgNormal = R.mipmap.half_hand_zhen_normal, type = KeyItem.KeyType.ZH_EN),
        KeyItem("hw_space", value = 133, drawableBgNormal = R.mipmap.half_hand_space_normal, type = KeyItem.KeyType.SPACE, width = 2.5f),
        KeyItem("hw_delete", value = 134, drawableBgNormal = R.mipmap.half_hand_delete_normal, type = KeyItem.KeyType.DELETE, width = 1.5f),
        KeyItem("hw_enter", drawableBgNormal = R.mipmap.half_hand_enter_normal, type = KeyItem.KeyType.ENTER, width = 1.5f),
    )
    Column(Modifier.fillMaxSize()) {
        // Weights 4f against the row's 1f split the height 4:1. For example, 400 dp gives 320 dp
        // to the canvas and 80 dp to the keys.
        HandwritingCanvas(Modifier.fillMaxWidth().weight(4f), strokeWidth, onStrokeStart = onStrokeStart, onStrokeEnd = onStrokeEnd)
        // Long-press and press-up go through as given. Press-down is wrapped so that its first
        // argument is always false.
        HandwritingBottomKeyboard(
            Modifier.fillMaxWidth().weight(1f), keys,
            { offset, rect, keyItem -> pressDownListener(false, offset, rect, keyItem) },
            pressLongClick, pressUpListener,
        )
    }
}

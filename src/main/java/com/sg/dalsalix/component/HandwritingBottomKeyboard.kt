/*
 * Lays out one row of keys left to right in list order, each KeyButton filling the row's height
 * and taking a width proportional to its item.width. Down and long-press callbacks pass straight
 * through to the caller. The up callback is adapted: KeyButton reports four values, and this row
 * adds a constant false as the first argument before forwarding them.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

import com.sg.dalsalix.model.KeyItem

@Composable
fun ColumnScope.HandwritingBottomKeyboard(
    modifier: Modifier,
    keyRows: List<KeyItem>,
    pressDownListener: (Offset, Rect, KeyItem) -> Unit,
    pressLongClick: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressUpListener: (Boolean, Boolean, Offset, Boolean, KeyItem) -> Unit,
) {
    // The arrangement and alignment are passed by position and fill the Row's
    // horizontalArrangement and verticalAlignment parameters.
    Row(
        modifier = modifier,
        Arrangement.Start,
        Alignment.Top
    ) {
        // Weights are relative, so widths of 1, 2 and 1 give the keys 25%, 50% and 25% of the row.
        keyRows.forEach { item ->
            KeyButton(
                item,
                Modifier
                    .fillMaxHeight()
                    .weight(item.width),
                pressDownListener = pressDownListener,
                pressLongClick = pressLongClick,
                pressUpListener = {
                        withSwipe,
                        positionInWindow,
                        swipeCanceled,
                        keyItem ->
                    pressUpListener(
                        false,
                        withSwipe,
                        positionInWindow,
                        swipeCanceled,
                        keyItem
                    )
                })
        }
    }
}

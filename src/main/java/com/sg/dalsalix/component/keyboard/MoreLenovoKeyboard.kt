/*
 * Shows every candidate at once in three side-by-side panes sharing one set of press handlers.
 * Each list or grid key carries its index as its value, so the listener must read back from the
 * same list it passed in. The press-up handler is narrowed once, up front, and reused by every
 * key.
 */
package com.sg.dalsalix.component.keyboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import com.sg.dalsalix.component.KeyButton
import com.sg.dalsalix.model.CandidateItem
import com.sg.dalsalix.model.KeyItem
import com.sg.quanemex.R

/**
 * Every candidate at once: the syllables on the left (RIGHTLIST keys, value the index), the
 * candidates in a grid (LENOVOITEM keys, value the index), and back, reset and delete on the right.
 */
@Composable
fun MoreLenovoKeyboard(
    modifier: Modifier,
    candidateItems: List<CandidateItem>,
    searchList: List<String>?,
    pressDownListener: (Offset, Rect, KeyItem) -> Unit,
    pressLongListener: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressUpListener: (Boolean, Boolean, Offset, Boolean, KeyItem) -> Unit,
) {
    // Adapts the outer five-argument press-up handler to the four-argument form KeyButton takes,
    // always passing false as the first flag.
    val pressUp: (Boolean, Offset, Boolean, KeyItem) -> Unit = { pressed, offset, longPress, keyItem ->
        pressUpListener(false, pressed, offset, longPress, keyItem)
    }
    // The pane weights 1.5, 7 and 1.5 total 10, so the syllable list gets 15% of the width, the
    // grid 70% and the side keys 15%.
    Row(modifier) {
        LazyColumn(Modifier.weight(1.5f).fillMaxHeight()) {
            // A null searchList shows no rows. The index becomes both the id suffix and the value,
            // which lets the listener find the tapped syllable's position in searchList.
            itemsIndexed(searchList.orEmpty()) { index, syllable ->
                KeyButton(
                    KeyItem("list_$index", syllable, value = index, drawableBgNormal = R.mipmap.lenovo_key_bg_list, type = KeyItem.KeyType.RIGHTLIST),
                    Modifier.fillMaxWidth().height(44.dp),
                    pressDownListener = pressDownListener, pressLongClick = pressLongListener, pressUpListener = pressUp,
                )
            }
        }
        // Four fixed columns give ceil(n / 4) rows. For example, 10 candidates fill two rows and
        // leave two in a third.
        LazyVerticalGrid(GridCells.Fixed(4), Modifier.weight(7f).fillMaxHeight()) {
            // The ids "lenovo_0", "lenovo_1" and so on stay apart from the fixed "lenovo_back",
            // "lenovo_reset" and "lenovo_delete" ids on the right.
            itemsIndexed(candidateItems) { index, candidate ->
                KeyButton(
                    KeyItem("lenovo_$index", candidate.text, value = index, drawableBgNormal = R.mipmap.lenovo_key_bg_content, type = KeyItem.KeyType.LENOVOITEM),
                    Modifier.fillMaxWidth().height(52.dp),
                    pressDownListener = pressDownListener, pressLongClick = pressLongListener, pressUpListener = pressUp,
                )
            }
        }
        // Each of the three keys takes weight 1, so they split the pane's height into equal thirds
        // whatever it is.
        Column(Modifier.weight(1.5f).fillMaxHeight()) {
            // The delete key carries value 134, the same value as the handwriting keyboard's
            // delete key.
            listOf(
                KeyItem("lenovo_back", drawableBgNormal = R.mipmap.lenovo_key_bg_back, type = KeyItem.KeyType.LENOVO_BACK),
                KeyItem("lenovo_reset", drawableBgNormal = R.mipmap.lenovo_key_bg_reset, type = KeyItem.KeyType.RESET),
                KeyItem("lenovo_delete", value = 134, drawableBgNormal = R.mipmap.lenovo_key_bg_delete, type = KeyItem.KeyType.DELETE),
            ).forEach { key ->
                KeyButton(
                    key, Modifier.fillMaxWidth().weight(1f),
                    pressDownListener = pressDownListener, pressLongClick = pressLongListener, pressUpListener = pressUp,
                )
            }
        }
    }
}

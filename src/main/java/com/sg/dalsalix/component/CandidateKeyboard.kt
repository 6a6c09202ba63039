/*
 * Draws the input-method candidate bar: a horizontally scrolling list of candidate texts, a thin
 * divider, and a square icon button at the right end. The first candidate is highlighted with the
 * select colours, a translucent select background and bold text, while the rest use the unselect
 * colours. Taps on candidates go to the KeyboardListener together with their index. Each new
 * candidate list scrolls the row back to its start. The icon's look and action both depend on
 * ImeEngineApi.hasKeyInput(), read once per composition.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R
import com.sg.quanemex.rememberSkinColor
import com.sg.dalsalix.engine.ImeEngineApi
import com.sg.dalsalix.listener.KeyboardListener
import com.sg.dalsalix.model.CandidateItem
import com.sg.dalsalix.model.KeyItem

/**
 * 候选键盘 纯输入法功能键盘
 */
@Composable
fun CandidateKeyboard(
    candTextSize: Int,
    modifier: Modifier,
    candidateItems: List<CandidateItem> = emptyList(),
    keyboardListener: KeyboardListener
) {
    // Shared by the LazyRow and the LaunchedEffect below, so the effect can read and reset the
    // row's scroll position.
    val listState = rememberLazyListState()
    // Skin colours for candidates: index 0 uses the select pair and every other index uses the
    // unselect pair. The unselect text colour also tints the trailing icon.
    val candidateSelectText = rememberSkinColor(R.color.color_candidate_select_text)
    val candidateUnselectText = rememberSkinColor(R.color.color_candidate_unselect_text)
    val candidateSelectBg = rememberSkinColor(R.color.color_candidate_select_bg)
    val candidateUnselectBg = rememberSkinColor(R.color.color_candidate_unselect_bg)

    // 自动滚动控制
    LaunchedEffect(candidateItems) {
        // The effect restarts whenever the candidateItems value changes. It scrolls only when the
        // list is non-empty and the row is not already at item 0 with offset 0, so an unmoved row
        // is left alone.
        if (candidateItems.isNotEmpty() && (listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0)) {
            listState.scrollToItem(0)
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the list whatever width remains after the divider, the gap and the
        // icon, which keeps the icon pinned to the right edge.
        LazyRow(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The index prefix keeps repeated texts apart, e.g. "的" at positions 0 and 3 gives
            // keys "0|的" and "3|的".
            itemsIndexed(items = candidateItems, key = { idx, it -> "$idx|${it.text}" }) { idx, item ->
                Box(
                    modifier = Modifier
                        .background(
                            if (idx == 0) candidateSelectBg.copy(alpha = 0.3f)
                            else candidateUnselectBg,
                            RoundedCornerShape(8.dp)
                        )
                        .antiShakeClickable {
                            // The index lets the listener tell which position was chosen. For
                            // example, tapping the third visible entry sends idx 2, even if its
                            // text repeats an earlier one.
                            keyboardListener.onCandidateClick(item, idx)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = item.text,
                        modifier = Modifier.padding(horizontal = 7.dp),
                        style = TextStyle(
                            color = if (idx == 0) {
                                candidateSelectText
                            } else {
                                candidateUnselectText
                            },
                            fontSize = candTextSize.sp,
                            fontWeight = if (idx == 0) {
                                FontWeight.Bold
                            } else {
                                FontWeight.Medium
                            }
                        )
                    )
                }
            }
        }
        // A 1dp grey vertical divider between the candidate list and the icon.
        Spacer(
            Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(Color(0xFFC3C3C3))
        )
        Spacer(Modifier.fillMaxHeight().width(6.dp))
        // The click lambda captures this value, so the action on tap matches the icon that was
        // drawn. It is not re-read when the tap happens.
        val isKeyInput = ImeEngineApi.hasKeyInput()
        // fillMaxHeight with aspectRatio(1f) makes the icon a square whose side equals the bar
        // height.
        Icon(
            painter = if (isKeyInput) {
                painterResource(id = R.mipmap.ic_more_cand_icon)
            } else {
                painterResource(id = R.mipmap.ic_keyboard_close_vip)
            },
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .antiShakeClickable {
                    if (isKeyInput) {
                        keyboardListener.showMoreCandText()
                    } else {
                        // In this branch isKeyInput is always false, and the offset is zero. The
                        // RESET-type KeyItem is what marks this press as a reset rather than an
                        // ordinary key.
                        keyboardListener.pressUpListener(
                            isKeyInput,
                            false,
                            Offset.Zero,
                            isOutsideTopOrLeft = false,
                            keyItem = KeyItem(
                                id = "2",
                                type = KeyItem.KeyType.RESET
                            )
                        )
                    }
                },
            tint = candidateUnselectText
        )
    }
}

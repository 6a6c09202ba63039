/*
 * Shows a popup row of alternative characters above a pressed key and reports which one sits under
 * the finger. The key's on-screen rect positions the row: centred above it and kept inside the
 * screen width. The touch offset picks the index: measured slot bounds are used first, and a
 * recomputed layout is the fallback. Each slot records its window bounds after layout, and every
 * change of the chosen index is passed to selectedListener.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.toDp
import com.sg.brisarex.utils.toPx
import com.sg.quanemex.R
import com.sg.dalsalix.model.KeyItem
import com.sg.beldelix.Logger
import com.sg.beldelix.screenHeightPx
import com.sg.beldelix.screenWidthPx

@Composable
fun BoxScope.MoreInputPopup(
    modifier: Modifier = Modifier.align(Alignment.TopStart),
    offset: Offset,
    rect: Rect,
    item: KeyItem?,
    selectedListener: (Int) -> Unit
) {
    // With no item or no alternatives, nothing is drawn and the listener is never called.
    val moreText = item?.moreText ?: return
    // One rect per alternative, filled in place by each slot's onGloballyPositioned; Rect.Zero
    // marks a slot not yet measured.
    val itemRects = remember(moreText) { mutableStateOf(Array(moreText.size) { Rect.Zero }) }
    val density = LocalDensity.current
    val padding = 2.dp.toPx(density)
    val item32px = 32.dp.toPx(density)

    // Recomputed when the touch offset or the alternatives change; only the x coordinate decides
    // the result.
    val selectedIndex by remember(offset, moreText) {
        derivedStateOf {
            val rects = itemRects.value
            // 直接线性查找
            var foundIndex = -1
            for (i in rects.indices) {
                val r = rects[i]
                if (r != Rect.Zero && offset.x >= r.left && offset.x <= r.right) {
                    foundIndex = i
                    break
                }
            }
            // Before slots are measured, this rebuilds the popup's layout in pixels and walks the
            // slots left to right. At density 1 with three items: content is 96 + 4 = 100 px. A
            // rect with left 100 and width 200 centres it at 150. An x of 190 misses slot 0
            // (150..182), moves to 184 and hits slot 1.
            if (foundIndex == -1) {
                val screenWidth = screenWidthPx
                //键盘项宽度
                val itemWidth = item32px * moreText.size
                //加上间隙宽度
                val contentWidth = itemWidth + padding * (moreText.size - 1)
                // 计算上边居中的起始位置
                var contentLeft = (rect.left + rect.width / 2 - contentWidth / 2).coerceAtLeast(1f)
                // If the centred row would pass the right screen edge, it is shifted left to end
                // one pixel inside, but never left of x = 1.
                if (contentLeft + contentWidth > screenWidth) contentLeft =
                    (screenWidth - contentWidth - 1).coerceAtLeast(1f)
                for (i in moreText.indices) {
                    if (offset.x < contentLeft || offset.x > (contentLeft + item32px)) {
                        contentLeft += item32px + padding
                    } else {
                        foundIndex = i
                        break
                    }
                }
                // A touch outside every slot falls back to the first alternative.
                if (foundIndex == -1) foundIndex = 0
            }
            Logger.error("长按弹窗222：offset：${offset}————viewRect：${rect}————${foundIndex}")
            foundIndex
        }
    }
    // Fires on first composition and again whenever the derived index changes, not on every finger
    // move.
    LaunchedEffect(selectedIndex) { selectedListener(selectedIndex) }
    val widthDp = remember(moreText) {
        derivedStateOf { (32 * moreText.size).dp + 2.dp * (moreText.size - 1) }
    }.value
    val screenW = screenWidthPx
    // Uses the same centring and clamping as the fallback above, so the drawn row and the hit test
    // agree while slots are unmeasured.
    val startX = remember(widthDp, rect) {
        derivedStateOf {
            val viewLeft = rect.left
            val viewWidth = rect.right - rect.left
            val contentWidthPxVal = widthDp.toPx(density)
            var sx = (viewLeft + viewWidth / 2 - contentWidthPxVal / 2).coerceAtLeast(1f)
            if (sx + contentWidthPxVal > screenW.toFloat()) {
                sx = (screenW.toFloat() - contentWidthPxVal - 1).coerceAtLeast(1f)
            }
            sx
        }
    }.value
    //键盘项高度
    val height = 43f
    val yPos by remember(rect) {
        derivedStateOf {
            // 预先计算转换后的位置偏移量
            val topPadding = (height).dp.toPx(density)
            (rect.top - topPadding).coerceAtLeast(1f)
        }
    }
    val background = Brush.verticalGradient(
        listOf(
            colorResource(R.color.color_FFFFFFFF),
            colorResource(R.color.color_FFEBF0FF),
        )
    )

    // The default TopStart alignment makes these paddings act as the popup's position from the
    // box's top-left corner.
    Row(
        modifier = modifier
            .padding(
                start = startX.toDp(),
                top = yPos.toDp()
            )
            .width(widthDp)
            .height(height.dp)
            .background(background, shape = RoundedCornerShape(5.dp))
            .padding(2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each slot is 32 × 43 dp, and the selected one gets the highlight colour resource.
        moreText.forEachIndexed { index, c ->
            Box(
                modifier =
                    roundedItemBackground(roundedCornerDp = 5f,
                        modifier = Modifier
                            .width(32.dp)
                            .height(43.dp),
                        backgroundColor =
                            colorResource(
                                if (selectedIndex == index) R.color.color_FF9FD2FF
                                else R.color.color_00000000
                            )
                    ).onGloballyPositioned { coordinates ->
                        itemRects.value[index] = coordinates.boundsInWindow()
                    }
                , contentAlignment = Alignment.Center
            ) {
                Text(
                    text = c,
                    color = colorResource(R.color.color_FF212121),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Places a key centred horizontally and 200 px above the screen bottom, with the touch at its
 * centre, so the middle of the three alternatives is selected.
 */
@Composable
@Preview
fun MoreInputPopupPre() {
    Box {
        MoreInputPopup(
            modifier = Modifier.align(Alignment.TopStart),
            offset = Offset((screenWidthPx / 2).toFloat(), (screenHeightPx - 200).toFloat()),
            rect = Rect(
                left = (screenWidthPx / 2 - 100).toFloat(),
                top = (screenHeightPx - 200 - 100).toFloat(),
                right = (screenWidthPx / 2 + 100).toFloat(),
                bottom = (screenHeightPx - 200 + 100).toFloat(),
            ),
            item = KeyItem(
                id = "1",
                value = 1,
                moreText = mutableListOf("Q", "1", "q")
            )) { }
    }
}

/** [modifier] on a [backgroundColor] ground with corners of [roundedCornerDp] dp. */
private fun roundedItemBackground(roundedCornerDp: Float, modifier: Modifier, backgroundColor: Color): Modifier =
    modifier.background(backgroundColor, RoundedCornerShape(roundedCornerDp.dp))

/*
 * Offers four stroke widths, 4, 8, 12 and 16, each in its own box. The chosen width starts from
 * MineCacheUtils.hwThickness, and the box matching it is highlighted. A tap updates the highlight,
 * saves the width to the cache and posts event_hw_thickness. If the cached value is not one of the
 * four, no box is highlighted.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.brisarex.constants.EventBusConstants
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brivotra.impl.cache.MineCacheUtils

/**
 * The handwriting stroke width: each box shows a width as a bar; a tap saves it at once and tells
 * the keyboard through event_hw_thickness.
 */
@Composable
fun HwThicknessComponent() {
    // Read from the cache only when first composed; a change made elsewhere shows only after this
    // leaves composition and comes back.
    var thickness by remember { mutableIntStateOf(MineCacheUtils.hwThickness) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        listOf(4, 8, 12, 16).forEach { width ->
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .background(if (width == thickness) Color(0xFFFCE300) else Color.White, RoundedCornerShape(10.dp))
                    .antiShakeClickable {
                        // The cache is written before the event is posted, so a listener that
                        // reads the cache when the event arrives finds the new width.
                        thickness = width
                        MineCacheUtils.hwThickness = width
                        LiveEventBus.get<Boolean>(EventBusConstants.EVENT_HW_THICKNESS).post(true)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The bar is half the width value tall, in dp: 4 gives a 2dp bar and 16 an 8dp
                // bar. RoundedCornerShape(50) is a percentage, so the bar ends are fully rounded.
                Box(Modifier.size(40.dp, (width / 2).dp).background(Color.Black, RoundedCornerShape(50)))
            }
        }
    }
}

/*
 * Draws a horizontally scrolling row of text tabs and reports taps back to the caller. The caller
 * owns the selection: it passes `selectedIndex` in and gets the tapped position through
 * `onTabSelected`, then must recompose with the new index. The selected tab gets bold, fully
 * opaque text and a gradient band behind it.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.meldario.api.bean.VoiceClassicItemBean

/**
 * Only the tab whose position equals `selectedIndex` is styled as selected. A negative or
 * out-of-range index highlights nothing, and an empty list draws an empty row.
 */
@Composable
fun TabRow(tabs: List<VoiceClassicItemBean>, selectedIndex: Int, onTabSelected: (Int) -> Unit) {
    LazyRow(
        modifier = Modifier
            .padding(horizontal = 14.dp)
            .fillMaxWidth()
            .height(25.dp),
        horizontalArrangement = Arrangement.spacedBy(28.dp),
    ) {
        // No item key is given, so items are tracked by position.
        itemsIndexed(tabs) { index, bean ->
            val isSelected = index == selectedIndex
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .antiShakeClickable {
                        // The callback gets the list position, not the bean. The highlight only
                        // moves once the caller passes that index back in.
                        onTabSelected.invoke(index)
                    },
                contentAlignment = Alignment.Center
            ) {
                // Gradient highlight behind the selected tab
                if (isSelected) {
                    // Padding comes before the background, so the gradient fills all but the
                    // bottom 12dp. In the 25dp row that is a band about 13dp tall at the top.
                    Spacer(
                        Modifier
                            .padding(bottom = 12.dp)
                            .matchParentSize()
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color(0xFFBEA7FF),
                                        Color(0xFFFFFFFF)
                                    )
                                ),
                                shape = RoundedCornerShape(2.dp)
                            )
                    )
                }

                Text(
                    text = bean.n.orEmpty(),
                    color = if (isSelected) Color(0xFF212121) else {
                        // Unselected tabs use the same colour at half alpha.
                        Color(0xFF212121).copy(alpha = 0.5f)
                    },
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    fontSize = 18.sp,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )

            }
        }
    }
}

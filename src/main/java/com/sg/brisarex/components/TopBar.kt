/*
 * Draws a 65dp-tall header with a white rounded back button at the left and an optional centered
 * title. Taps on the button go through antiShakeClickable to onBackClick, and when title is null
 * only the button is shown.
 */
package com.sg.brisarex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R

/**
 * 顶部工具栏
 */
@Composable
fun TopBar(
    title: String?,
    onBackClick: () -> Unit
) {
    // Both children share this Box. The button is aligned CenterStart and the title Center, so the
    // title's padding is what keeps them from overlapping.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(65.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // back
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .size(58.dp)
                .background(Color(0xFFFFFFFF), RoundedCornerShape(8.dp))
                .align(Alignment.CenterStart)
                .antiShakeClickable { onBackClick() },
            contentAlignment = Alignment.Center
        ) {
            // FillBounds stretches the arrow to the Image's bounds without keeping its aspect
            // ratio, and a null content description leaves it unlabeled for accessibility.
            Image(
                painterResource(R.drawable.ic_arrow_left),
                null,
                contentScale = ContentScale.FillBounds
            )
        }

        // title
        title?.let {
            // The button ends 10 + 58 = 68dp from the start, so 73dp leaves a 5dp gap. Using the
            // same padding on both sides keeps the title centered across the full width.
            MarqueeText(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 73.dp)
                    .align(Alignment.Center),
                fontSize = 22.sp,
                color = Color(0xFF212121),
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/*
 * Draws a fixed 88 by 99 dp privilege card. A rounded, brush-filled background starts 22 dp below
 * the top. An icon with a caption overlays it from the top edge, so the upper part of the icon
 * sits above the background.
 */
package com.sg.synerel.impl.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.zalroren.R

@Composable
fun VipPrivilegeCard(
    @DrawableRes imageRes: Int,
    title: String,
    backgroundBrush: Brush,
) {
    // These sizes must stay in step: bgTopMargin plus the 77 dp background height gives 22 + 77 =
    // 99 dp, which equals cardHeight, so the background ends exactly at the card's bottom edge.
    val bgTopMargin = 22.dp
    val cardHeight = 99.dp
    val imageSize = 56.dp
    val imageToTextGap = 5.dp

    // Children are aligned top-center, and the Column is declared after the background Box, so it
    // draws over it.
    Box(
        modifier = Modifier
            .width(88.dp)
            .height(cardHeight),
        contentAlignment = Alignment.TopCenter
    ) {
        // 底部背景
        Box(
            modifier = Modifier
                .padding(top = bgTopMargin)
                .fillMaxWidth()
                .height(77.dp)
                .background(
                    brush = backgroundBrush,
                    shape = RoundedCornerShape(22.dp)
                )
        )

        // 图标 + 文字
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription leaves the icon unannounced by accessibility services.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.size(imageSize)
            )
            // The caption starts at 56 + 5 = 61 dp from the top, which is 39 dp into the
            // background's 22 to 99 dp span.
            Spacer(modifier = Modifier.height(imageToTextGap))
            // The resource color is drawn at 80% alpha. Long titles wrap within the 88 dp card
            // width.
            Text(
                text = title,
                color = colorResource(R.color.color_FF212121).copy(alpha = 0.8f),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

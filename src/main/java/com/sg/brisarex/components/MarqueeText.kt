/*
 * Shows a single line of text that scrolls sideways with Compose's basicMarquee when it is wider
 * than its space. The scroll settings go straight into the modifier, and the font settings go to a
 * Material Text.
 */
package com.sg.brisarex.components

import androidx.compose.foundation.basicMarquee
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    color: Color = Color.Black,
    fontWeight: FontWeight? = null,
    style: TextStyle = TextStyle.Default,
    iterations: Int = Int.MAX_VALUE,
    repeatDelayMillis: Int = 1200,
    initialDelayMillis: Int = 0,
    velocity: Dp = 30.dp
) {
    // With softWrap off and maxLines at 1, the text stays on one line and can overflow its width,
    // which gives the marquee room to scroll; the default of Int.MAX_VALUE iterations keeps it
    // repeating.
    Text(
        text = text,
        modifier = modifier.basicMarquee(
            iterations = iterations,
            repeatDelayMillis = repeatDelayMillis,
            initialDelayMillis = initialDelayMillis,
            velocity = velocity
        ),
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = style
    )
}

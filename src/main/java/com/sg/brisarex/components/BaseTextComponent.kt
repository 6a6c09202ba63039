/*
 * Draws outlined text by stacking a stroked copy of the string under a solid-fill copy in one Box;
 * matching size, weight and padding keep the glyphs aligned.
 */
package com.sg.brisarex.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun StrokeText(
    text: String,
    fillColor: Color = Color.White,
    strokeColor: Color = Color.Black,
    strokeWidth: Float = 2f,
    fontSize: Float = 24f
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so it lies under the fill; the stroke is centred on glyph edges, so only its
        // outer half, strokeWidth/2 pixels, stays visible.
        Text(
            text = text,
            style = TextStyle(
                color = strokeColor,
                fontSize = fontSize.sp,
                fontWeight = FontWeight.Bold,
                drawStyle = Stroke(width = strokeWidth),
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
        // With no drawStyle, this copy uses the default Fill style.
        Text(
            text = text,
            style = TextStyle(
                color = fillColor,
                fontSize = fontSize.sp,
                fontWeight = FontWeight.Bold,
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                )
            )
        )
    }
}

package com.sg.brisarex.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Text without the font's extra top and bottom padding, so a short key label centres exactly.
 */
@Composable
fun NoPaddingText(
    text: String,
    color: Color,
    textAlign: TextAlign,
    fontSize: TextUnit,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        fontSize = fontSize,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
}

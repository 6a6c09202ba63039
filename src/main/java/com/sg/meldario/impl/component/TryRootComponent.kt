package com.sg.meldario.impl.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun tryRootText() {
    // Line height equals font size, so the single line gets no extra leading; longer text ends in
    // an ellipsis.
    Text(
        text = "",
        color = Color(0xFF6855FF),
        fontWeight = FontWeight.SemiBold,
        fontSize = 15.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        lineHeight = 15.sp
    )
}

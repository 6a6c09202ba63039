/*
 * Holds fixed color-stop lists for gradients. Gold and PinkPurple have three stops, and Gold ends
 * on its starting shade; the rest have two.
 */
package com.sg.brisarex.components

import androidx.compose.ui.graphics.Color

/**
 * 渐变色
 */
object GradientColors {
    val Gold = listOf(Color(0xFFFFD700), Color(0xFFFFA500), Color(0xFFFFD700))

    val PinkPurple = listOf(Color(0xFFFF6B9D), Color(0xFFC44FE2), Color(0xFF6B5BFF))

    val BluePurple = listOf(Color(0xFF00C6FF), Color(0xFF7B2FF7))

    val OrangeRed = listOf(Color(0xFFFF512F), Color(0xFFFF9A44))

    val Teal = listOf(Color(0xFF11998E), Color(0xFF38EF7D))

    val WhiteGray = listOf(Color.White, Color(0xFFCCCCCC))
}

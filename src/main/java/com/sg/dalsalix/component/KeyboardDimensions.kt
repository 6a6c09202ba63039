/*
 * Holds fixed keyboard heights in dp and two height aspect ratios for keyboard layouts.
 */
package com.sg.dalsalix.component

import androidx.compose.ui.unit.dp

/**
 * 键盘尺寸规格
 */
internal object KeyboardDimensions {
    val topSwitchHeight = 59.dp + 15.dp
    val topMenuHeight = 48.dp
    val handwritingKeyboardHeightAspectRatio = 1.2901678f
    val inputKeyboardHeightAspectRatio = 214f / 128f
}

package com.sg.brisarex.components

/**
 * Gradient directions, with the two diagonals differing only in their starting corner.
 */
enum class GradientDirection {
    HORIZONTAL, // 水平渐变
    VERTICAL, // 垂直渐变
    DIAGONAL_DOWN, // 从左上到右下
    DIAGONAL_UP, // 从左下到右上
}

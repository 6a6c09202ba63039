/*
 * Builds a card outline from a rounded rectangle with a circular notch cut into the left and right
 * edges. Both circle centers sit exactly on the edges at height circleMarginTop, so half of each
 * circle overlaps the card and is removed. The corner radius reuses circleRadius, so notches and
 * corners share one size. With the defaults of 30 and 0, the centers fall on the top corners,
 * (0,0) and (width,0).
 */
package com.sg.brisarex.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class HoleCardShape(
    private val circleRadius: Float = 30f, // 圆形半径
    private val circleMarginTop: Float = 0f, // 圆心距离顶部的距离
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // Starts as the full rounded rectangle; the two holes are subtracted from it afterwards.
        val path = Path()

        // 1. 绘制主矩形（使用圆角）
        path.addRoundRect(
            RoundRect(
                rect = Rect(Offset.Zero, size),
                cornerRadius = CornerRadius(circleRadius),
            ),
        )

        // 2. 准备左右两个圆形路径
        val leftHole = Path()
        val rightHole = Path()

        // 3. 左侧圆形（圆心在左边缘，从左侧露出一半）
        val leftCenterY = circleMarginTop
        // Rect(center, radius) spans a square of side 2 × circleRadius, and an arc sweeping from 0
        // to 360 degrees closes the full circle.
        leftHole.addArc(
            Rect(
                center = Offset(0f, leftCenterY),
                radius = circleRadius,
            ),
            0f,
            360f,
        )

        // 4. 右侧圆形（圆心在右边缘，从右侧露出一半）
        val rightCenterY = circleMarginTop
        rightHole.addArc(
            Rect(
                center = Offset(size.width, rightCenterY),
                radius = circleRadius,
            ),
            0f,
            360f,
        )

        // 5. 使用减法操作创建孔洞
        path.op(path, leftHole, PathOperation.Difference)
        // Each op writes its result back into path, so this second subtraction applies to the
        // shape already notched on the left.
        path.op(path, rightHole, PathOperation.Difference)
        path.close()

        // A Generic outline is needed because the notched path is neither a plain nor a rounded
        // rectangle.
        return Outline.Generic(path)
    }
}

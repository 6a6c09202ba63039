/*
 * Draws one guide-overlay step by painting transparent rounded rectangles over one or two target
 * areas, shifted up by scrollY to follow scrolled content. Each area is drawn with BlendMode.Clear
 * on a full-size canvas. The shifted first rectangle is then passed to content so hints can be
 * placed next to it.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color

@Composable
fun BaseGuideStepContent(
    rect: Rect?,
    secondRect: Rect? = null, // 第二个卡片的rect
    cornerRadius: Float,
    scrollY: Float = 0f,
    content: (@Composable (Rect) -> Unit)? = null,
) {
    // A null rect emits nothing at all, so content is skipped as well.
    if (rect != null) {
        // 计算新的 rect，实现向上偏移 scrollY
        val newRect = Rect(
            left = rect.left,
            top = rect.top - scrollY,
            right = rect.right,
            bottom = rect.bottom - scrollY
        )

        // 计算第二个卡片的新rect（如果存在）
        val newSecondRect = if (secondRect != null) {
            // Only the vertical edges move: with top 500 and scrollY 120 the area starts at 380,
            // while left and right stay unchanged.
            Rect(
                left = secondRect.left,
                top = secondRect.top - scrollY,
                right = secondRect.right,
                bottom = secondRect.bottom - scrollY
            )
        } else {
            null
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        )
        {
                // 绘制环绕区域 - 使用BlendMode.Clear确保完全透明
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // Clear zeroes every pixel inside the rounded rect whatever the source colour,
                    // so Transparent here has no visible effect of its own.
                    drawRoundRect(
                        color = Color.Transparent,
                        topLeft = Offset(newRect.left, newRect.top),
                        size = Size(newRect.width, newRect.height),
                        cornerRadius = CornerRadius(cornerRadius),
                        blendMode = BlendMode.Clear
                    )
                }

                // 如果存在第二个卡片，也为其绘制透明区域
                if (newSecondRect != null) {
                    // The second area gets its own canvas but uses the same corner radius as the
                    // first.
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        drawRoundRect(
                            color = Color.Transparent,
                            topLeft = Offset(newSecondRect.left, newSecondRect.top),
                            size = Size(newSecondRect.width, newSecondRect.height),
                            cornerRadius = CornerRadius(cornerRadius),
                            blendMode = BlendMode.Clear
                        )
                    }
                }

            // 将计算出的 rect 传递给 content
            content?.invoke(newRect)
        }

    }
}

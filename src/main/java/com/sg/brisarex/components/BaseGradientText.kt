/*
 * Renders text whose glyphs are filled with a linear gradient instead of a flat color. The text is
 * drawn into its own offscreen layer, and then a rectangle painted with a gradient brush is
 * blended over it with SrcIn, so the gradient survives only where text pixels already exist.
 * createGradientBrush turns a GradientDirection and the measured draw size into start and end
 * points for that brush. The colors list goes straight to the brush.
 */
package com.sg.brisarex.components

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * 基础文字渐变容器的实现
 * 该组件提供了一个可组合的文本组件，支持自定义渐变效果
 * 使用 Compose 的渐变绘制技术，可以定义文字的渐变色和方向
 * 图形参考：BaseGradientTextPreview
 *
 * @param text 要显示的文本内容
 * @param colors 渐变颜色列表，至少需要2个颜色
 * @param modifier 可组合修饰符
 * @param fontSize 文字大小
 * @param fontWeight 字重
 * @param direction 渐变方向
 * @param maxLines 最大行数
 * @param overflow 文本溢出处理方式
 * @param textAlign 文本对齐方式
 * @param fontFamily 字体系列
 * @param fontStyle 字体样式
 * @param textDecoration 文字装饰（如下划线）
 * @param letterSpacing 字间距
 * @param lineHeight 行高
 * @param softWrap 是否允许自动换行
 */
@Composable
fun BaseGradientText(
    text: String,
    colors: List<Color>, // 至少需要2个颜色
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    direction: GradientDirection = GradientDirection.HORIZONTAL,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
    fontFamily: FontFamily? = null,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
) {
    // The white base color is never seen, but it is opaque, so SrcIn takes the full gradient color
    // inside glyphs; only the text's alpha, including antialiased edges, carries through.
    Text(
        text = text,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        textAlign = textAlign,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        color = Color.White, // 基础颜色（会被渐变效果覆盖）
        modifier = modifier
            .wrapContentSize(unbounded = true) // 允许内容超出约束范围
            .graphicsLayer {
                // 使用离屏合成，使 SrcIn 混合只作用于文本像素
                compositingStrategy = CompositingStrategy.Offscreen
            }
            .drawWithCache { // 缓存渐变绘制
                // The brush is built in the cache block from the current draw size, so the
                // gradient spans exactly the text's bounds; for example, a 200 by 40 area with
                // HORIZONTAL runs from (0, 20) to (200, 20).
                val gradientBrush = createGradientBrush(
                    colors = colors,
                    direction = direction,
                    width = size.width,
                    height = size.height
                )

                onDrawWithContent {
                    // Drawing the text first is required: SrcIn keeps the source only where the
                    // destination already has alpha, so painting the rectangle before the content
                    // would leave no mask.
                    drawContent()
                    // With no size argument, the rectangle fills the whole draw area, and the text
                    // pixels decide what stays visible.
                    drawRect(
                        brush = gradientBrush,
                        blendMode = BlendMode.SrcIn, // 只在文本像素上应用渐变
                    )
                }
            }
    )
}

/**
 * 渐变方向枚举
 * 定义渐变效果可以应用的方向
 */
enum class GradientDirection {
    HORIZONTAL,    // 水平方向渐变
    VERTICAL,      // 垂直方向渐变  
    DIAGONAL_DOWN, // 向下对角线渐变（左上角到右下角）
    DIAGONAL_UP   // 向上对角线渐变（左下角到右上角）
}

/**
 * 预览函数
 */
@Composable
@Preview
fun BaseGradientTextPreview() {
    BaseGradientText(
        text = "发生的发生发生",
        colors = listOf(Color(0xFF6F77EC), Color(0xFFE655F8)),
        fontSize = 15.sp,
        direction = GradientDirection.HORIZONTAL
    )
}

/**
 * 根据指定方向创建渐变画刷
 * 该函数根据渐变方向和目标区域尺寸创建渐变画刷
 * 
 * @param colors 渐变颜色列表，至少需要2个颜色
 * @param direction 渐变方向，支持水平、垂直、左上到右下、左下到右上4个方向
 * @param width 目标区域宽度（像素）
 * @param height 目标区域高度（像素）
 * @return Brush 根据参数创建的渐变画刷
 */
private fun createGradientBrush(
    colors: List<Color>,
    direction: GradientDirection,
    width: Float,
    height: Float
): Brush {
    // 根据渐变方向计算渐变的起点和终点坐标
    val (start, end) = when (direction) {
        // The y value is the same at both ends, so color changes only with x, and the exact height
        // chosen has no visible effect.
        GradientDirection.HORIZONTAL -> {//水平渐变，从左到右
            Offset(0f, height / 2) to Offset(width, height / 2)
        }

        GradientDirection.VERTICAL -> {
            // 垂直渐变：从上到下（0%到100%）
            Offset(width / 2, 0f) to Offset(width / 2, height)
        }

        GradientDirection.DIAGONAL_DOWN -> {
            // 向下对角线渐变：从左上角到右下角
            Offset(0f, 0f) to Offset(width, height)
        }

        // The start is the bottom-left corner and the end is the top-right corner; for example, a
        // 100 by 20 area goes from (0, 20) to (100, 0).
        GradientDirection.DIAGONAL_UP -> {
            // 向上对角线渐变：从左下角到右上角
            Offset(0f, height) to Offset(width, 0f)
        }

    }
    // Because no color stops are given, the colors are spaced evenly along the line from start to
    // end.
    return Brush.linearGradient(colors = colors, start = start, end = end)
}

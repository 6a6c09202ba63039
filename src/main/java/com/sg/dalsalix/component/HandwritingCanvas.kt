/*
 * Records drag gestures on a Compose canvas and draws each stroke with a width that changes with
 * pen speed. The drag callbacks add points both to a remembered HandwritingData store and to the
 * currentPath state list. The draw lambda renders the store's strokes and the live path through
 * drawStrokeWithTaper, which gets per-point widths from calculatePointWidths and
 * calculateStrokeWidth and fills each gap with drawTaperedLine. Every ended or cancelled drag
 * bumps clearTrigger, and a LaunchedEffect wipes the store one second after drawing stops unless a
 * new drag has begun. onStrokeStart is told whether the drag opens a new round, and onStrokeEnd
 * receives the store's short-array encoding.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.sg.dalsalix.model.HandwritingData
import com.sg.dalsalix.model.StrokePoint
import com.sg.beldelix.Logger
import kotlinx.coroutines.delay
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlin.math.sqrt

@Composable
fun HandwritingCanvas(
    modifier: Modifier = Modifier,
    strokeWidth: Int = 8,
    color: Color = Color.Black,
    onStrokeStart: (Boolean) -> Unit = {},
    onStrokeMove: () -> Unit = {},
    onStrokeEnd: (ShortArray) -> Unit = {},
) {
    val density = LocalDensity.current
    // Converts the dp width to pixels at the current density, so the default 8 becomes 16 px on a
    // density-2 screen.
    val strokeWidthPx = with(density) { strokeWidth.dp.toPx() }

    val handwritingData = remember { HandwritingData() }
    var currentPath by remember { mutableStateOf<List<StrokePoint>>(emptyList()) }
    var isDrawing by remember { mutableStateOf(false) }
    var forceRefresh by remember { mutableStateOf(0) }
    var clearTrigger by remember { mutableStateOf(0) }

    // Keyed on isDrawing as well, so a drag that starts during the one-second wait restarts the
    // effect and cancels the pending delay.
    LaunchedEffect(clearTrigger, isDrawing) {
        if (clearTrigger > 0 && !isDrawing) {
            delay(1000) // 1秒后清除
            // Checked again after the delay because isDrawing may have changed while the coroutine
            // was suspended.
            if (!isDrawing) {
                handwritingData.clear()
                currentPath = emptyList()

                // handwritingData is not Compose state, so clearing it does not redraw the canvas
                // on its own; the draw lambda reads forceRefresh, so changing it invalidates the
                // canvas.
                forceRefresh += 1 // 强制刷新

                // Back at zero, the next onDragStart sees no pending clear and reports its stroke
                // as the first of a new round.
                clearTrigger = 0
            }
        }
    }

    Canvas(
        modifier = modifier.pointerInput(Unit) {
            // The pointerInput key is Unit, so the gesture detector is not restarted on
            // recomposition; the callbacks read the remembered state holders directly.
            detectDragGestures(
                onDragStart = { offset ->
                    isDrawing = true

                    // 尚未触发清除时视为新一轮书写的第一笔
                    val isFirstStroke = clearTrigger == 0

                    handwritingData.startNewStroke().addPoint(offset.x, offset.y)

                    currentPath = listOf(StrokePoint(offset.x, offset.y))

                    onStrokeStart(isFirstStroke)
                },
                onDragEnd = {
                    isDrawing = false

                    val data = handwritingData.toShortArray()
                    Logger.error("笔画完成 - 笔画数: ${handwritingData.strokeCount()}, 点数: ${handwritingData.getTotalPointCount()}")

                    if (handwritingData.hasValidStrokes()) {
                        // The encoding is taken before this check, but clearTrigger below is still
                        // bumped when no valid stroke exists, so the clear timer starts either
                        // way.
                        onStrokeEnd(data)
                    }

                    clearTrigger += 1

                    // 重置当前路径
                    currentPath = emptyList()
                },
                onDragCancel = {
                    isDrawing = false
                    clearTrigger += 1
                    currentPath = emptyList()
                },
                onDrag = { change, _ ->
                    change.consume()
                    val position = change.position
                    handwritingData.getCurrentStroke()?.addPoint(position.x, position.y)

                    currentPath = currentPath + StrokePoint(position.x, position.y)

                    onStrokeMove()
                },
            )
        },
    ) {
        // 强制使用刷新变量
        val refresh = forceRefresh

        // These strokes stay on screen until the delayed clear empties the store.
        handwritingData.strokes.forEach { stroke ->
            drawStrokeWithTaper(stroke.points, strokeWidthPx, color, this)
        }

        // 绘制当前正在绘制的路径
        if (currentPath.isNotEmpty()) {
            drawStrokeWithTaper(currentPath, strokeWidthPx, color, this)
        }
    }
}

/**
 * Returns one PointData per input point. Point i > 0 uses its speed from point i-1, and point 0
 * uses the speed of the first segment. When the time difference is zero or negative, the base
 * width and zero velocity are used, which also avoids dividing by zero. Every width is then
 * clamped to 0.3–1.2 times the base, which is 4.8–19.2 px for a base of 16.
 */
private fun calculatePointWidths(
    points: List<StrokePoint>,
    baseWidth: Float,
): List<PointData> {
    val pointData = mutableListOf<PointData>()

    for (i in points.indices) {
        val width: Float
        val velocity: Float

        when {
            i > 0 -> {
                // 中后段点：使用前一个点到当前点的速度
                val previousPoint = points[i - 1]
                val currentPoint = points[i]

                val dx = currentPoint.x - previousPoint.x
                val dy = currentPoint.y - previousPoint.y
                val distance = sqrt(dx * dx + dy * dy)
                val timeDiff = currentPoint.time - previousPoint.time

                if (timeDiff > 0) {
                    velocity = distance / timeDiff
                    width = calculateStrokeWidth(velocity, baseWidth)
                } else {
                    // 时间差为0时，使用基准宽度
                    width = baseWidth
                    velocity = 0f
                }
            }
            points.size > 1 -> {
                // 第一个点：使用第一个点到第二个点的速度
                val firstPoint = points[0]
                val secondPoint = points[1]

                val dx = secondPoint.x - firstPoint.x
                val dy = secondPoint.y - firstPoint.y
                val distance = sqrt(dx * dx + dy * dy)
                val timeDiff = secondPoint.time - firstPoint.time

                if (timeDiff > 0) {
                    velocity = distance / timeDiff
                    width = calculateStrokeWidth(velocity, baseWidth)
                } else {
                    // 时间差为0时，使用基准宽度
                    width = baseWidth
                    velocity = 0f
                }
            }
            else -> {
                // 只有一个点时，使用基准宽度
                width = baseWidth
                velocity = 0f
            }
        }

        // 限制线条宽度范围，避免过细或过粗
        val clampedWidth = width.coerceIn(baseWidth * 0.3f, baseWidth * 1.2f)

        pointData.add(PointData(clampedWidth, velocity))
    }

    return pointData
}

/**
 * Maps speed to a width between 0.7 and 1.15 times baseWidth, because the lerp fraction only
 * ranges from 1 down to 0.4. For example, velocity 2.025 normalizes to (2.025−0.05)/3.95 = 0.5,
 * whose square root is about 0.707. The fraction is then 1−0.424 = 0.576, and the width is 0.4b +
 * 0.75b·0.576 ≈ 0.83b, or about 13.3 px for b = 16.
 */
private fun calculateStrokeWidth(
    velocity: Float,
    baseWidth: Float,
): Float {
    // 速度阈值
    val minVelocity = 0.05f // 最小速度阈值（像素/毫秒）
    val maxVelocity = 4f // 最大速度阈值（像素/毫秒）

    // 归一化速度到 0-1 范围
    val normalizedVelocity = ((velocity - minVelocity) / (maxVelocity - minVelocity))
        .coerceIn(0f, 1f)

    // 使用平方根函数来平滑过渡
    val smoothVelocity = sqrt(normalizedVelocity)

    // 基于速度调整线宽，速度越快线越细
    val minWidth = baseWidth * 0.4f // 最小宽度（速度快时）
    val maxWidth = baseWidth * 1.15f // 最大宽度（速度慢时）

    // 速度越快，宽度越细
    return lerp(
        minWidth, // 速度快的地方 - 较细
        maxWidth, // 速度慢的地方 - 稍粗
        1f - smoothVelocity * 0.6f, // 减少速度影响
    )
}

/**
 * A lone point becomes a dot whose diameter is baseWidth. Longer strokes are drawn segment by
 * segment with tapered lines, then every point gets a circle of its own width, which rounds the
 * joins and covers gaps where straight segments of different widths meet.
 */
private fun drawStrokeWithTaper(
    points: List<StrokePoint>,
    baseWidth: Float,
    color: Color,
    drawScope: DrawScope,
) {
    if (points.isEmpty()) return

    if (points.size == 1) {
        // 单个点绘制圆点
        val point = points[0]
        drawScope.drawCircle(
            color = color,
            radius = baseWidth / 2,
            center = Offset(point.x, point.y),
        )
        return
    }

    // 计算每个点的宽度数据
    val pointDataList = calculatePointWidths(points, baseWidth)

    // 绘制笔画
    for (i in 0 until points.size - 1) {
        val start = points[i]
        val end = points[i + 1]

        drawTaperedLine(
            drawScope = drawScope,
            start = Offset(start.x, start.y),
            end = Offset(end.x, end.y),
            startWidth = pointDataList[i].width,
            endWidth = pointDataList[i + 1].width,
            color = color,
        )
    }

    // 绘制笔画端点（圆点）
    pointDataList.forEachIndexed { index, data ->
        drawScope.drawCircle(
            color = color,
            radius = data.width / 2,
            center = Offset(points[index].x, points[index].y),
        )
    }
}

private fun drawTaperedLine(
    drawScope: DrawScope,
    start: Offset,
    end: Offset,
    startWidth: Float,
    endWidth: Float,
    color: Color,
) {
    val dx = end.x - start.x
    val dy = end.y - start.y
    val length = sqrt(dx * dx + dy * dy)

    // For segments under 2 px, a single line at the average width is drawn instead of tapering.
    if (length < 2f) {
        // 线段太短，绘制直线
        val avgWidth = (startWidth + endWidth) / 2f
        drawScope.drawLine(
            color = color,
            start = start,
            end = end,
            strokeWidth = avgWidth,
        )
        return
    }

    // 计算宽度差异
    val widthDiff = endWidth - startWidth

    // More pieces are used as the width change grows. For example, widths 10 to 14 differ by 4 and
    // give 3 pieces, drawn at the midpoint widths 10.67, 12 and 13.33.
    val segments = when {
        abs(widthDiff) < 1f -> 1 // 宽度差异很小，不需要分段
        abs(widthDiff) < 3f -> 2 // 宽度差异中等，分2段
        abs(widthDiff) < 6f -> 3 // 宽度差异较大，分3段
        else -> 4 // 宽度差异很大，分4段
    }

    for (i in 0 until segments) {
        val t1 = i.toFloat() / segments
        val t2 = (i + 1).toFloat() / segments

        val x1 = start.x + dx * t1
        val y1 = start.y + dy * t1
        val x2 = start.x + dx * t2
        val y2 = start.y + dy * t2

        val w1 = startWidth + widthDiff * t1
        val w2 = startWidth + widthDiff * t2
        // Each piece takes the mean of its end widths, so the width steps along the segment
        // instead of growing smoothly.
        val w = (w1 + w2) / 2

        drawScope.drawLine(
            color = color,
            start = Offset(x1, y1),
            end = Offset(x2, y2),
            strokeWidth = w,
        )
    }
}

/**
 * Builds a smoothed Path. No points gives an empty path, one point gives only a move, and two
 * points give a straight line. Otherwise each interior point is the control of a quadratic curve
 * that ends at the midpoint to the next point, and a final line reaches the last point.
 */
private fun smoothPath(points: List<StrokePoint>): Path {
    val path = Path()
    if (points.isEmpty()) return path

    if (points.size == 1) {
        path.moveTo(points[0].x, points[0].y)
        return path
    }

    if (points.size == 2) {
        path.moveTo(points[0].x, points[0].y)
        path.lineTo(points[1].x, points[1].y)
        return path
    }

    path.moveTo(points[0].x, points[0].y)

    // 使用二次贝塞尔曲线平滑路径
    for (i in 1 until points.size - 1) {
        val current = points[i]
        val prev = points[i - 1]
        val next = points[i + 1]

        val control = Offset((prev.x + current.x) / 2, (prev.y + current.y) / 2)
        val endX = (current.x + next.x) / 2
        val endY = (current.y + next.y) / 2

        // Because consecutive curves meet at midpoints, with the shared point as each curve's
        // control, their tangents line up and the path has no corners.
        path.quadraticBezierTo(current.x, current.y, endX, endY)
    }

    // 最后一个点
    val last = points.last()
    path.lineTo(last.x, last.y)

    return path
}

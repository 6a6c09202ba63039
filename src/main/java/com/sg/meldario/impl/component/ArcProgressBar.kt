/*
 * Draws a circular-arc seek bar in Compose: a background track arc, a progress arc sized by
 * progress/maxProgress, optional start and end markers, and a thumb that is either an image or a
 * circle with an inner dot. Each draw pass recomputes the center, radius and thumb position and
 * stores them in remembered state. The touch handler then reads that state to hit-test the thumb
 * and to turn a touch angle into progress. A drag (a press on the thumb, then moves) and a press
 * elsewhere on the arc both go through updateDragThumb, which clamps the value and reports it
 * through onProgressChanged. The thumb's bounds are shifted into window coordinates and reported
 * through onThumbRectChanged once layout and drawing have set them.
 */
package com.sg.meldario.impl.component

import android.content.res.Resources
import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.sg.zalroren.R
import com.sg.beldelix.Logger
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.max
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Angles are in degrees as drawArc uses them: 0 points right, and because y grows downward, larger
 * angles turn clockwise. In the shown code, onProgressChanged always receives true as its second
 * argument.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ComposeArcSeekBar(
    progress: Int,// 当前进度
    maxProgress: Int = 100,// 最大进度
    modifier: Modifier = Modifier,
    startAngle: Float = 125f,// 起始角度
    sweepAngle: Float = 290f,// 扫过的角度
    lineWidth: Dp = 15.dp,// 轨道宽度
    thumbWidth: Dp = 15.dp,// 进度条宽度
    lineColors: List<Color> = listOf(Color(0xFFECF1F8)),// 轨道颜色
    thumbColors: List<Color> = listOf(Color(0xFF95BAFF)),// 进度条颜色
    isShowCircle: Boolean = true,// 是否显示 thumb
    isShowThumbCircle: Boolean = true,// 没有 thumb 图标时是否绘制圆形 thumb
    isShowThumbImage: Boolean = true,// 是否使用 thumb 图标
    isCanDrag: Boolean = false,// 是否可拖动 thumb
    isCanClick: Boolean = false,// 是否可点击圆弧跳转进度
    thumbRadius: Dp = 12.dp,// thumb 半径
    thumbColor: Color = Color.White,// thumb 颜色
    thumbImage: Int? = null,// thumb 图标
    thumbSize: Dp = 24.dp,// thumb 图标大小
    isShowInnerPoint: Boolean = true,// 是否显示里面的小点
    innerPointColor: Color? = null,// 里面的小点颜色
    innerPointSize: Dp? = null,// 里面的小点半径
    isShowStartPoint: Boolean = false,// 是否显示起点
    isShowEndPoint: Boolean = false,// 是否显示终点
    startPointRadius: Dp = 8.dp,// 起点半径
    endPointRadius: Dp = 8.dp,// 终点半径
    startPointColor: Color = Color.White,// 起点颜色
    endPointColor: Color = Color.White,// 终点颜色
    startPointImage: Int? = null,// 起点图标
    endPointImage: Int? = null,// 终点图标
    startPointSize: Dp = 16.dp,// 起点图标大小
    endPointSize: Dp = 16.dp,// 终点图标大小
    onProgressChanged: (Int, Boolean) -> Unit = { _, _ -> },// 进度改变回调
    onThumbRectChanged: (Rect) -> Unit = { }// thumb 图标位置回调
) {
    // Keyed on progress, so a new value from the caller replaces any dragged value. While the
    // caller passes an unchanged value, the internal drag result stays.
    var currentProgress by remember(progress) { mutableStateOf(progress) }
    // 当前进度百分比
    var progressPercent by remember(progress) { mutableStateOf((progress * 100f / maxProgress).toInt()) }
    // Kept in canvas-local pixels. Rect.Zero means the thumb has not been drawn yet, and the
    // effect below skips reporting in that case.
    var thumbRect by remember { mutableStateOf(Rect.Zero) }
    // The canvas's window position, set in onGloballyPositioned and added to thumbRect before the
    // rect is reported.
    var componentOffsetX by remember { mutableStateOf(0f) }
    var componentOffsetY by remember { mutableStateOf(0f) }

    // onThumbRectChanged 回调
    LaunchedEffect(thumbRect, componentOffsetX, componentOffsetY) {
        if (thumbRect != Rect.Zero) {
            // Translates the local rect into window coordinates, for example a thumb at left 40 in
            // a canvas placed at x 100 is reported at left 140. The effect restarts whenever the
            // rect or the offset changes.
            val newThumbRect = Rect(
                left = componentOffsetX + thumbRect.left,
                top = componentOffsetY + thumbRect.top,
                right = componentOffsetX + thumbRect.right,
                bottom = componentOffsetY + thumbRect.bottom
            )
            onThumbRectChanged(newThumbRect)
        }
    }

    val context = LocalContext.current
    // dp to px
    val density = Resources.getSystem().displayMetrics.density
    // Dp values are turned into pixels with the system display density, not the composition's
    // LocalDensity.
    val thumbRadiusInPx = thumbRadius.value * density
    // 触摸判定的额外范围
    val touchExtraInPx = 15f * density
    val thumbSizeInPx = thumbSize.value * density
    // The inner dot is capped at the thumb radius and defaults to 30% of it, for example a 12dp
    // thumb at density 2 gives 24px, so the dot is 7.2px.
    val innerPointRadiusInPx = if (innerPointSize != null) {
        min(innerPointSize.value * density, thumbRadiusInPx)
    } else {
        0.3f * thumbRadiusInPx
    }
    // Falls back to the first progress color, then to a fixed blue when thumbColors is empty.
    val innerColor = innerPointColor ?: thumbColors.firstOrNull() ?: Color(0xFF95BAFF)
    val startPointRadiusInPx = startPointRadius.value * density
    val endPointRadiusInPx = endPointRadius.value * density
    val startPointSizeInPx = startPointSize.value * density
    val endPointSizeInPx = endPointSize.value * density

    // Set on ACTION_DOWN when the press lands on the thumb and cleared on up or cancel. Because it
    // is state read while drawing, it also redraws the thumb enlarged.
    var canDrag by remember { mutableStateOf(false) }
    // thumbX, thumbY, centerX, centerY and radius are written only inside the Canvas draw block
    // and read by the touch helpers, so a touch before the first draw sees zeros.
    var thumbX by remember { mutableStateOf(0f) }
    var thumbY by remember { mutableStateOf(0f) }
    var centerX by remember { mutableStateOf(0f) }
    var centerY by remember { mutableStateOf(0f) }
    var radius by remember { mutableStateOf(0f) }
    // Shared with pointerInteropFilter, so a parent stops intercepting touches while the thumb is
    // held.
    val requestDisallowInterceptTouchEvent = remember { RequestDisallowInterceptTouchEvent() }

    // 当前进度占最大进度的比例
    fun getRatio(): Float {
        return currentProgress * 1.0f / maxProgress
    }

    // 计算两点间距离
    fun getDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = x1 - x2
        val dy = y1 - y2
        return sqrt(dx * dx + dy * dy)
    }

    // 按下点是否在 thumb 上
    fun checkCanDrag(touchX: Float, touchY: Float) {
        // Uses a circular hit area, for example a 12dp thumb plus 15dp of extra range at density 2
        // accepts presses within 54px of the thumb center.
        canDrag = getDistance(thumbX, thumbY, touchX, touchY) <= thumbRadiusInPx + touchExtraInPx
    }

    // 根据角度计算进度
    fun getProgressForAngle(angle: Float): Int {
        // Linear mapping, for example maxProgress 100, sweepAngle 290 and angle 145 gives 50.
        // Angles in the gap past the sweep give values above maxProgress (up to about 124 here),
        // which updateDragThumb clamps.
        return round(maxProgress * 1.0f / sweepAngle * angle).toInt()
    }

    // 计算触摸点相对于圆心的角度（相对起始角度）
    fun getTouchDegrees(touchX: Float, touchY: Float): Float {
        // atan2 yields -180..180, with positive values turning clockwise on screen. The value is
        // made relative to startAngle and then wrapped to non-negative, for example with
        // startAngle 125 a touch straight below the center gives 90 - 125 = -35, which becomes 325
        // and lies in the gap.
        val dx = touchX - centerX
        val dy = touchY - centerY
        var angle = (atan2(dy, dx) * 180 / Math.PI).toFloat()
        angle -= startAngle
        while (angle < 0) angle += 360f
        return angle
    }

    // 触摸点是否落在圆弧上
    fun isInArc(touchX: Float, touchY: Float): Boolean {
        // First accepts a touch in a band around the circle, as wide as the thumb hit range on
        // each side. Then, for arcs under a full turn, it checks the absolute touch angle. When
        // the end passes 360 the range wraps, for example start 125 and sweep 290 end at 415, or
        // 55 after wrapping. A touch at 30° is then accepted and one at 90° is rejected.
        if (abs(getDistance(centerX, centerY, touchX, touchY) - radius) <= thumbRadiusInPx + touchExtraInPx) {
            if (sweepAngle < 360f) {
                val touchAngle = (getTouchDegrees(touchX, touchY) + startAngle) % 360
                val endAngle = sweepAngle + startAngle
                if (endAngle <= 360f) {
                    return touchAngle >= startAngle && touchAngle <= endAngle
                }
                if (!(touchAngle >= startAngle) && !(touchAngle <= endAngle % 360)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    // 根据触摸点更新进度
    fun updateDragThumb(touchX: Float, touchY: Float, isClick: Boolean) {
        // Clicks skip the guards below and may land anywhere, while drags are filtered. From under
        // 10% to over 90% (or the reverse), the value snaps to the nearer end, so dragging across
        // the gap pins the thumb there. Any remaining change above 50 percentage points is ignored
        // for that move event.
        var newProgress = getProgressForAngle(getTouchDegrees(touchX, touchY))
        if (!isClick) {
            val newPercent = (newProgress * 100f / maxProgress).toInt()
            // 拖过首尾缺口时停在端点
            if (progressPercent < 10 && newPercent > 90) {
                newProgress = 0
            } else if (progressPercent > 90 && newPercent < 10) {
                newProgress = maxProgress
            }
            // 拖动时不允许跳变过大
            if (abs((newProgress * 100f / maxProgress).toInt() - progressPercent) > 50) {
                return
            }
        }
        // Out-of-range values are clamped into 0..maxProgress. The percent and the callback are
        // updated only when the raw new value differs from the current one.
        if (currentProgress != newProgress) {
            currentProgress = if (newProgress < 0) 0 else if (newProgress > maxProgress) maxProgress else newProgress
            progressPercent = (currentProgress * 100f / maxProgress).toInt()
            onProgressChanged(currentProgress, true)
        }
    }

    Canvas(
        modifier = modifier
            .onGloballyPositioned { layoutCoordinates ->
                val windowBounds = layoutCoordinates.boundsInWindow()
                // Stored so thumbRect can be reported in window coordinates.
                componentOffsetX = windowBounds.left
                componentOffsetY = windowBounds.top
            }
            .pointerInteropFilter(requestDisallowInterceptTouchEvent) { motionEvent ->
                if (isCanDrag) {
                    // When dragging is disabled, this block is skipped and canDrag stays false, so
                    // every press reaches the click check below.
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            checkCanDrag(motionEvent.x, motionEvent.y)
                            if (canDrag) {
                                // Stops parents from intercepting only when the press is on the
                                // thumb. Presses elsewhere leave scrolling containers free.
                                requestDisallowInterceptTouchEvent.invoke(true)
                            }
                        }

                        MotionEvent.ACTION_UP -> {
                            requestDisallowInterceptTouchEvent.invoke(false)
                            canDrag = false
                        }

                        MotionEvent.ACTION_MOVE -> {
                            if (canDrag) {
                                // Moves are ignored unless the gesture began on the thumb.
                                updateDragThumb(motionEvent.x, motionEvent.y, false)
                            }
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            requestDisallowInterceptTouchEvent.invoke(false)
                            canDrag = false
                        }
                    }
                }
                // 点击圆弧直接跳转进度
                if (isCanClick && motionEvent.action == MotionEvent.ACTION_DOWN && !canDrag &&
                    isInArc(motionEvent.x, motionEvent.y)
                ) {
                    // Runs after the drag branch in the same event, so a press already on the
                    // thumb does not also jump.
                    updateDragThumb(motionEvent.x, motionEvent.y, true)
                }
                // Returning true consumes the events whenever either interaction is enabled.
                // Otherwise the bar lets them pass.
                isCanDrag || isCanClick
            }
    ) {
        // Centered in the canvas, with the radius reduced by half the wider stroke so strokes stay
        // inside it, for example a 300px square with 15dp strokes at density 2 gives 150 - 15 =
        // 135.
        centerX = size.width / 2f
        centerY = size.height / 2f
        radius = min(size.width, size.height) / 2f - max(lineWidth.toPx(), thumbWidth.toPx()) / 2f

        // thumb 角度
        val progressAngle = getRatio() * sweepAngle + startAngle
        // Point on the circle at the progress angle, for example 50/100 with start 125 and sweep
        // 290 gives 270°: cos is 0 and sin is -1, so the thumb sits straight above the center.
        thumbX = (centerX + radius * cos(Math.toRadians(progressAngle.toDouble()))).toFloat()
        thumbY = (centerY + radius * sin(Math.toRadians(progressAngle.toDouble()))).toFloat()

        // 更新 thumb 区域
        if (isShowCircle) {
            // The hit and report bounds follow what is drawn: half the image size when an image is
            // used, otherwise the circle radius.
            val halfSize = if (thumbImage != null && isShowThumbImage) thumbSizeInPx / 2f else thumbRadiusInPx
            val newThumbRect = Rect(
                left = thumbX - halfSize,
                top = thumbY - halfSize,
                right = thumbX + halfSize,
                bottom = thumbY + halfSize
            )
            // Only a changed rect is written, which restarts the effect that reports it.
            if (thumbRect != newThumbRect) {
                thumbRect = newThumbRect
            }
        }

        val arcCenter = Offset(centerX, centerY)

        // 轨道背景（圆环）
        rotate(startAngle, arcCenter) {
            // Rotating the canvas lets the arc start at 0, and the sweep gradient turns with it,
            // so its first color starts at the arc's start. The gradient spreads over a full turn,
            // so with a sweep under 360 the last colors fall in the gap.
            val brush = if (lineColors.size > 1) {
                Brush.sweepGradient(lineColors, arcCenter)
            } else {
                SolidColor(lineColors.first())
            }
            drawArc(
                brush = brush,
                startAngle = 0f,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(arcCenter.x - radius, arcCenter.y - radius),
                size = Size(radius * 2, radius * 2),
                style = Stroke(
                    width = lineWidth.toPx(),
                    cap = StrokeCap.Round
                )
            )
        }

        // 绘制进度圆环
        val ratio = getRatio()
        // At zero progress no progress arc is drawn.
        if (ratio > 0f) {
            rotate(startAngle, arcCenter) {
                val brush = if (thumbColors.size > 1) {
                    Brush.sweepGradient(thumbColors, arcCenter)
                } else {
                    SolidColor(thumbColors.first())
                }
                drawArc(
                    brush = brush,
                    startAngle = 0f,
                    sweepAngle = ratio * sweepAngle,
                    useCenter = false,
                    topLeft = Offset(arcCenter.x - radius, arcCenter.y - radius),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(
                        width = thumbWidth.toPx(),
                        cap = StrokeCap.Round
                    )
                )
            }
            // 进度起点处补一个圆
            if (thumbWidth.toPx() > 0f && thumbColors.isNotEmpty()) {
                // Draws a disc as wide as the progress stroke at the arc's start, in the first
                // progress color.
                val startX = (centerX + radius * cos(Math.toRadians(startAngle.toDouble()))).toFloat()
                val startY = (centerY + radius * sin(Math.toRadians(startAngle.toDouble()))).toFloat()
                drawCircle(
                    color = thumbColors.first(),
                    radius = thumbWidth.toPx() / 2f,
                    center = Offset(startX, startY)
                )
            }
        }

        // 绘制起点
        if (isShowStartPoint) {
            // Uses the same point formula as the thumb at ratio 0.
            val startX = (centerX + radius * cos(Math.toRadians(startAngle.toDouble()))).toFloat()
            val startY = (centerY + radius * sin(Math.toRadians(startAngle.toDouble()))).toFloat()
            val startPointCenter = Offset(startX, startY)
            if (startPointImage != null) {
                // On each draw pass the drawable is fetched and rasterized into a square bitmap of
                // the truncated pixel size, then centered on the point. A null drawable draws
                // nothing.
                val drawable = ContextCompat.getDrawable(context, startPointImage)
                if (drawable != null) {
                    val imageSize = startPointSizeInPx.toInt()
                    val bitmap = drawable.toBitmap(imageSize, imageSize).asImageBitmap()
                    val half = imageSize / 2f
                    drawImage(bitmap, Offset(startX - half, startY - half))
                }
            } else {
                drawCircle(color = startPointColor, radius = startPointRadiusInPx, center = startPointCenter)
            }
        }

        // 绘制终点
        if (isShowEndPoint) {
            // The end marker sits at startAngle + sweepAngle, which is the thumb's position at
            // full progress.
            val endAngle = startAngle + sweepAngle
            val endX = (centerX + radius * cos(Math.toRadians(endAngle.toDouble()))).toFloat()
            val endY = (centerY + radius * sin(Math.toRadians(endAngle.toDouble()))).toFloat()
            val endPointCenter = Offset(endX, endY)
            if (endPointImage != null) {
                val drawable = ContextCompat.getDrawable(context, endPointImage)
                if (drawable != null) {
                    val imageSize = endPointSizeInPx.toInt()
                    val bitmap = drawable.toBitmap(imageSize, imageSize).asImageBitmap()
                    val half = imageSize / 2f
                    drawImage(bitmap, Offset(endX - half, endY - half))
                }
            } else {
                drawCircle(color = endPointColor, radius = endPointRadiusInPx, center = endPointCenter)
            }
        }

        // 绘制 thumb
        if (isShowCircle) {
            val thumbCenter = Offset(thumbX, thumbY)
            // An image takes precedence over the circle. If the drawable cannot be loaded, no
            // thumb is drawn at all.
            if (thumbImage != null && isShowThumbImage) {
                val drawable = ContextCompat.getDrawable(context, thumbImage)
                if (drawable != null) {
                    val imageSize = thumbSizeInPx.toInt()
                    val bitmap = drawable.toBitmap(imageSize, imageSize).asImageBitmap()
                    val half = imageSize / 2f
                    drawImage(bitmap, Offset(thumbX - half, thumbY - half))
                }
            } else if (isShowThumbCircle) {
                // 拖动时 thumb 放大
                if (canDrag) {
                    // While held, the thumb circle grows by 5 pixels.
                    drawCircle(color = thumbColor, radius = thumbRadiusInPx + 5f, center = thumbCenter)
                } else {
                    drawCircle(color = thumbColor, radius = thumbRadiusInPx, center = thumbCenter)
                }
                if (isShowInnerPoint) {
                    drawCircle(color = innerColor, radius = innerPointRadiusInPx, center = thumbCenter)
                }
            }
        }
    }

}

/**
 * Keeps progress in state and writes each reported value back. This changes the progress key, so
 * the bar restarts from the value it just reported.
 */
@Composable
@Preview
fun DefaultComposePreview() {
    val context = LocalContext.current
    // The bar is a square as wide as the screen minus 80dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp - 80.dp
    // 进度
    var currentProgress by remember { mutableStateOf(10) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ComposeArcSeekBar(
            progress = currentProgress,
            maxProgress = 100,
            modifier = Modifier.size(screenWidth),
            startAngle = 145f,
            sweepAngle = 250f,
            lineWidth = 20.dp,
            thumbWidth = 20.dp,
            lineColors = listOf(Color(0xFFADC4FF), Color(0xFF9291E7)),
            thumbColors = listOf(Color(0xFFF6C4FC)),
            isShowCircle = true,
            isShowThumbCircle = false,
            isShowThumbImage = true,
            isCanDrag = true,
            isCanClick = true,
            thumbImage = R.drawable.ic_logo_icon,
            thumbSize = 32.dp,
            onProgressChanged = { newProgress, fromUser ->
                currentProgress = newProgress
                Logger.error("进度：" + newProgress)
            }
        )
    }

}

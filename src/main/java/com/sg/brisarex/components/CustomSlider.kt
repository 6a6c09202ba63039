/*
 * Draws a horizontal slider whose value lives in a CustomSliderState, and lets touch input set
 * that value. The track's measured pixel width is kept in sliderWidth, which the gesture handler
 * divides by to turn a touch x position into a fraction of state.range. A gesture runs in a fixed
 * order: it sets isPressed, jumps the value to the touch point, then follows any drag, reports the
 * finish and clears isPressed. The track fill and the thumb offset are both recomputed from
 * state.value on every draw. rememberCustomSliderState keeps one state object for the slider
 * across recompositions.
 */
package com.sg.brisarex.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.sg.brisarex.utils.dp
import kotlin.ranges.ClosedFloatingPointRange

@Composable
fun CustomSlider(
    state: CustomSliderState,
    modifier: Modifier = Modifier,
    trackHeight: Dp = 4.dp,
    thumbSize: Dp = 24.dp,
    inactiveTrackColor: Color = Color.Gray,
    activeTrackColor: Color = Color.Blue,
    thumbColor: Color = Color.White,
    onValueChange: ((Float) -> Unit)? = null,
    onValueChangeFinished: ((Float) -> Unit)? = null
) {

    // 滑块宽度
    val sliderWidth = remember { mutableFloatStateOf(0f) }
    // The box is 16.dp taller than the thumb, so the thumb fits vertically, and the thumb sits on
    // the track's centre line through CenterStart alignment.
    Box(
        modifier = modifier
            .height(16.dp + thumbSize)
            .pointerInput(Unit) {
                awaitEachGesture {
                    // The pointer event is read in the Initial pass, which runs before children,
                    // only to check whether this is a fresh press; the code then waits on
                    // awaitFirstDown for that press.
                    val down = awaitPointerEvent(pass = PointerEventPass.Initial)
                    if (down.changes.firstOrNull()?.changedToDown() == true) {
                        // 等待按下事件
                        val downEvent = awaitFirstDown(requireUnconsumed = true)
                        // isPressed stays true until the end of the gesture, whether it ends as a
                        // tap or as a drag.
                        state.isPressed = true

                        // 根据触摸点更新滑块位置
                        val fraction =
                            (down.changes.first().position.x / sliderWidth.floatValue).coerceIn(
                                0f,
                                1f
                            )
                        // The value is the range start plus fraction times the range span: with
                        // range 0..100, a 400px track and a touch at x=100, the fraction is 0.25
                        // and the value is 25. A touch past either end is clamped to 0 or 1.
                        state.updateValue((state.range.endInclusive - state.range.start) * fraction + state.range.start)
                        onValueChange?.invoke(state.value)

                        // 等待拖动过程
                        var dragEvent: PointerInputChange? = null
                        // awaitTouchSlopOrCancellation returns the change that crossed the touch
                        // slop, or null if the pointer went up or was cancelled. The loop waits
                        // again while it gets a change that nothing has consumed.
                        do {
                            dragEvent =
                                awaitTouchSlopOrCancellation(downEvent.id) { change, _ ->
                                    if (change.positionChange() != Offset.Zero) {
                                        // Any moving change is consumed here, so a slop-crossing
                                        // change usually ends the loop.
                                        change.consume()
                                    }
                                }
                        } while (dragEvent != null && !dragEvent.isConsumed)

                        // A non-null change means the press became a drag; null means a tap, which
                        // only reports the finish.
                        if (dragEvent != null) {
                            // 拖动过程
                            val isDragSuccessful = drag(dragEvent.id) { change ->
                                val dragFraction =
                                    (change.position.x / sliderWidth.floatValue).coerceIn(0f, 1f)
                                // Uses the same mapping as the initial press, so the value follows
                                // the finger and clamps at the track ends.
                                state.updateValue((state.range.endInclusive - state.range.start) * dragFraction + state.range.start)
                                onValueChange?.invoke(state.value)
                            }

                            // drag returns true when the pointer lifts normally and false when it
                            // is cancelled; the finish callback is skipped only if the drag
                            // succeeded and its starting change was left unconsumed.
                            if (isDragSuccessful && !dragEvent.isConsumed) {
                                // 不做处理，滑动事件未被消耗
                            } else {
                                onValueChangeFinished?.invoke(state.value)
                            }
                        } else {
                            onValueChangeFinished?.invoke(state.value)
                        }
                        state.isPressed = false
                    }

                }
            }
            ,
        contentAlignment = Alignment.CenterStart
    ) {
        // 滑块轨道
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .clip(CircleShape)
                .height(trackHeight)
                .align(Alignment.CenterStart)
                .onSizeChanged { sliderWidth.floatValue = it.width.toFloat() }
        ) {
            // 绘制未选区域
            drawRect(
                color = inactiveTrackColor,
                size = Size(size.width, trackHeight.toPx())
            )

            // 绘制选中区域
            val activeWidth =
                (state.value - state.range.start) / (state.range.endInclusive - state.range.start) * size.width
            // The fill covers the value's share of the width: a value of 25 in 0..100 on a 400px
            // track gives 100px.
            drawRect(
                color = activeTrackColor,
                size = Size(activeWidth, trackHeight.toPx())
            )
        }


        // 拖动滑块
        Box(
            modifier = Modifier
                .offset {
                    // Half the thumb is subtracted so the thumb's centre sits on the value point.
                    // At the range start, half the thumb extends left of the track.
                    val offsetX = ((state.value - state.range.start) / (state.range.endInclusive - state.range.start) * sliderWidth.floatValue - thumbSize.toPx()/2).toInt()
                    IntOffset(offsetX, 0)
                }
                .shadow(4.dp, CircleShape)
                .size(thumbSize)
                .background(thumbColor, CircleShape)
        )
    }
}

@Composable
fun rememberCustomSliderState(
    initialValue: Float = 0f,
    range: ClosedFloatingPointRange<Float> = 0f..1f
): CustomSliderState {
    // remember has no keys, so later changes to initialValue or range do not replace the state
    // that was created first.
    return remember { CustomSliderState(initialValue, range) }
}

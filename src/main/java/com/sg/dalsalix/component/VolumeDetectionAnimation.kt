/*
 * Draws a voice waveform of 32 black vertical bars on a Canvas, with a black timer badge in the
 * middle showing elapsed seconds. The stateful overload counts elapsed time in 100 ms ticks,
 * reports each whole second through duringCallBack, invokes onFinish once totalDurationMs is
 * reached, and calls onPaused when volume is at or below zero. It then hands volume and seconds to
 * the stateless overload at a fixed 240×120 dp size. The stateless overload turns volume into
 * per-bar heights, animates each one, and passes them to drawBars, which splits the bars into a
 * left and a right half.
 */
package com.sg.dalsalix.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlin.math.pow

@Composable
fun VolumeDetectionAnimation(
    volume: Float,
    elapsedSeconds: Int,
    modifier: Modifier = Modifier
) {
    // The exponent below 1 lifts quiet input so the bars still move visibly; a volume of 0.1
    // becomes about 0.35.
    val amplitude = volume.coerceIn(0f, 1f).pow(0.45f)
    // Fixed 32-value profile, remembered so it is built only once; the first 16 values go to the
    // left half and the last 16 to the right.
    val pattern = remember {
        listOf(
            0.08f, 0.12f, 0.28f, 0.68f, 0.92f, 0.52f, 0.36f, 0.48f,
            0.32f, 0.18f, 0.13f, 0.10f, 0.08f, 0.07f, 0.06f, 0.08f,
            0.10f, 0.18f, 0.42f, 0.96f, 0.76f, 0.36f, 0.22f, 0.38f,
            0.51f, 0.25f, 0.19f, 0.55f, 0.90f, 0.58f, 0.39f, 0.44f
        )
    }
    // Every fifth bar gets a 12% boost. At amplitude 1, base 0.92 gives 0.08 + 1.45 × 0.92 ≈ 1.41,
    // which is clamped to 1. At amplitude 0, base 0.08 at index 0 gives about 0.009, which is
    // clamped up to 0.045.
    val targetHeights = pattern.mapIndexed { index, base ->
        val shaped = amplitude * 0.08f + (amplitude * 1.35f + 0.10f) * base * if (index % 5 == 0) 1.12f else 1f
        shaped.coerceIn(0.045f, 1f)
    }
    // animateFloatAsState is called inside the loop, which depends on the list length staying
    // fixed so each bar keeps its own animation state across recompositions.
    val animatedHeights = targetHeights.mapIndexed { index, target ->
        val animatedHeight by animateFloatAsState(
            targetValue = target,
            animationSpec = tween(durationMillis = 65),
            label = "voice_wave_$index"
        )
        animatedHeight
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) { drawBars(animatedHeights,this) }

        Box(
            modifier = Modifier
                .size(38.dp, 23.dp)
                .background(Color.Black, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "${elapsedSeconds}s",
                color = Color(0xFFFFE600),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun VolumeDetectionAnimation(
    volume: Float,
    totalDurationMs:Long = 60_000L,
    duringCallBack: (Int) -> Unit,
    onPaused: () -> Unit = {},
    onFinish: (()->Unit)? = null
) {
    var elapsedMs by remember { mutableLongStateOf(0L) }
    val elapsedSeconds = (elapsedMs/1000L).toInt()
    // Keyed on the whole second, so the callback runs once per second change, including 0 at
    // start.
    LaunchedEffect(elapsedSeconds) {
        duringCallBack(elapsedSeconds)
    }
    // Changing totalDurationMs cancels this loop and restarts counting from zero. Time is counted
    // in delay ticks rather than read from a clock, so 60,000 ms means 600 ticks.
    LaunchedEffect(totalDurationMs) {
        elapsedMs = 0L
        while (elapsedMs < totalDurationMs) {
            delay(100L)
            elapsedMs += 100L
        }
        onFinish?.invoke()
    }
    // Runs on first composition and on every volume change.
    LaunchedEffect(volume) {
        if (volume<=0f)
            onPaused()
    }
    VolumeDetectionAnimation(volume, elapsedSeconds, modifier = Modifier.size(240.dp,120.dp))
}

// Bars are split into a left and a right half, leaving a gap in the middle for the timer label.
private fun drawBars(
    list: List<Float>,
    scope: DrawScope
) {
    val centerY = scope.size.height/2

    val sidePadding = with(scope) { 42.dp.toPx() }
    // With a 240 dp width, each half is (240 − 42) / 2 = 99 dp, and xStep is 99 / 17 ≈ 5.8 dp,
    // which leaves margins at both ends of each half.
    val totalUsableHeight = scope.size.width - sidePadding
    val eachHeight = totalUsableHeight / 2f
    val barCount = list.size / 2
    val xStep = eachHeight / (barCount + 1)
    val maxBarHeight = 0.96f * scope.size.height
    val minBarHeight = with(scope) { 4.dp.toPx() }
    val strokeWidth = with(scope) { 3.2f.dp.toPx() }
    list.forEachIndexed { index, animatedHeight ->
        val lineX = if (index < barCount) {
            (index % barCount + 1) * xStep
        } else {
            (index % barCount + 1) * xStep + eachHeight + sidePadding
        }
        // Bars never shrink below 4 dp or grow past 96% of the canvas height, so silence still
        // shows short rounded marks.
        val barHeight = (animatedHeight * maxBarHeight)
            .coerceAtLeast(minBarHeight)
        val halfBarHeight = barHeight / 2f

        scope.drawLine(
            color = Color.Black,
            start = Offset(lineX, centerY - halfBarHeight),
            end = Offset(lineX, centerY + halfBarHeight),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )
    }
}

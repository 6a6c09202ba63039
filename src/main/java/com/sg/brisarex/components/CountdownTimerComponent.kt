/*
 * Shows a countdown clock as HH:MM:SS that counts down one second at a time from a starting number
 * of seconds and calls a callback once the count reaches zero. The public composable keeps the
 * remaining seconds in state. A LaunchedEffect keyed on that value waits one second and then
 * lowers it by one, and that change relaunches the effect, so the loop repeats. formatTime splits
 * the count into hours, minutes and seconds, and each part is zero-padded and drawn by
 * TimeDisplayUnit. TimeDisplayUnit places an animated TimeUnitBox and, if asked, a colon.
 * createTimeBoxModifier picks the box styling.
 */
package com.sg.brisarex.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import org.sg.support.roundedCorners

/**
 * 简单时钟组件（样式）
 * @param totalSeconds 将传进来的总秒数进行从减
 * @param backgroundColor 在时钟中间的背景色
 * @param textColor 时钟中字体颜色
 * @param fontSize 指定时钟字体大小
 * @param fontWeight 指定时钟字体粗体
 * @param colonColor 时钟中间的冒号的颜色
 * @param colonSpacing 时钟中间的冒号两侧的间距
 * @param colonFontSize 时钟中间的冒号的字体大小
 * @param boxSize 时钟之间的方块的大小
 *
 */
@Composable
fun CountdownTimerComponent(
    totalSeconds: Long,
    onTimerEnd: () -> Unit = {},
    backgroundColor: Color? = null,
    backgroundBrush: Brush? = null,
    textColor: Color = Color.White,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    colonColor: Color = Color.White,
    colonSpacing: Dp = 0.dp,
    colonFontSize: TextUnit = 14.sp,
    boxSize: Dp = 24.dp,
) {
    // The state is keyed on totalSeconds, so passing a different value restarts the count from
    // that value, while passing the same value again lets the count continue.
    val remainingTime = remember(totalSeconds) { mutableLongStateOf(totalSeconds) }

    // Each run either finishes the timer or waits one second and takes one second off. The
    // decrement changes the key, which cancels this effect and starts a new one. At zero the key
    // stops changing, so onTimerEnd runs once for that value. A start value of zero or less calls
    // it at once.
    LaunchedEffect(remainingTime.longValue) {
        if (remainingTime.longValue <= 0) {
            onTimerEnd()
        } else {
            delay(1000)
            remainingTime.longValue -= 1
        }
    }

    // Example: 3725 seconds gives (1, 2, 5), which is shown as 01:02:05. Hours have no upper
    // limit, so 360000 seconds shows 100 in the first box.
    val (hours, minutes, seconds) = remember(remainingTime.longValue) {
        derivedStateOf { formatTime(remainingTime.longValue) }
    }.value

    // The same modifier is shared by all three boxes, so they have equal size and background.
    val timeModifier = createTimeBoxModifier(boxSize, backgroundColor, backgroundBrush)

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TimeDisplayUnit(
            text = hours.toString().padStart(2, '0'),
            modifier = timeModifier,
            textColor = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            showColon = true,
            colonColor = colonColor,
            colonFontSize = colonFontSize,
            colonSpacing = colonSpacing
        )
        TimeDisplayUnit(
            text = minutes.toString().padStart(2, '0'),
            modifier = timeModifier,
            textColor = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            showColon = true,
            colonColor = colonColor,
            colonFontSize = colonFontSize,
            colonSpacing = colonSpacing
        )
        TimeDisplayUnit(
            text = seconds.toString().padStart(2, '0'),
            modifier = timeModifier,
            textColor = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            showColon = false,
            colonColor = colonColor,
            colonFontSize = colonFontSize,
            colonSpacing = colonSpacing
        )
    }
}

/**
 * Emits the box and, if showColon is set, the colon straight into the caller's Row. Spacers are
 * added only when colonSpacing is positive, so the default of 0.dp adds no extra nodes.
 */
@Composable
private fun TimeDisplayUnit(
    text: String,
    modifier: Modifier,
    textColor: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    showColon: Boolean = false,
    colonColor: Color,
    colonFontSize: TextUnit,
    colonSpacing: Dp
) {
    TimeUnitBox(
        text = text,
        modifier = modifier,
        textColor = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight
    )
    if (showColon) {
        if (colonSpacing > 0.dp) Spacer(modifier = Modifier.width(colonSpacing))
        Text(
            text = ":",
            color = colonColor,
            fontSize = colonFontSize
        )
        if (colonSpacing > 0.dp) Spacer(modifier = Modifier.width(colonSpacing))
    }
}

@Composable
private fun TimeUnitBox(
    text: String,
    modifier: Modifier,
    textColor: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Keyed on the padded text, so only a box whose two digits changed animates. The new value
        // slides up from below as the old one slides out upward, and both fade.
        AnimatedContent(
            targetState = text,
            transitionSpec = {
                slideInVertically { it } + fadeIn() togetherWith
                        slideOutVertically { -it } + fadeOut()
            }
        ) { targetTime ->
            Text(
                text = targetTime,
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        }
    }
}

/**
 * A solid color wins when both color and brush are given. Only these two styled branches get the
 * rounded corners. With neither, the box is only sized.
 */
@Composable
private fun createTimeBoxModifier(
    size: Dp,
    color: Color?,
    brush: Brush?
): Modifier = when {
    color != null -> Modifier
        .size(size).roundedCorners(5)
        .background(color)

    brush != null -> Modifier
        .size(size).roundedCorners(5)
        .background(brush)

    else -> Modifier.size(size)
}

/**
 * Example: 3661 gives 3661 / 3600 = 1 hour, 61 / 60 = 1 minute and 3661 % 60 = 1 second. A
 * negative input gives negative parts, because Kotlin's / and % keep the sign.
 */
fun formatTime(secondsTotal: Long): Triple<Int, Int, Int> {
    val hours = (secondsTotal / 3600).toInt()
    val minutes = ((secondsTotal % 3600) / 60).toInt()
    val seconds = (secondsTotal % 60).toInt()
    return Triple(hours, minutes, seconds)
}

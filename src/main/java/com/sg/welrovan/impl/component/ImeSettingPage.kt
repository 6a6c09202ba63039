/*
 * Shows a two-step setup screen for an input method, where step one enables it and step two makes
 * it the default. Only the step matching initialImeEnabled is yellow, breathes and accepts taps.
 * The page keeps no state of its own. It reports the flag through imeChangeCallBack and forwards
 * taps to the caller's lambdas, so it only moves forward when the caller recomposes it with a new
 * flag. On entry and on each flag change it starts a repeating voice prompt, and once the flag is
 * true it also calls the default-step action by itself after a short pause. Leaving composition
 * stops the audio.
 */
package com.sg.welrovan.impl.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.utils.VoiceUtils
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R
import com.sg.beldelix.VestUtils
import kotlinx.coroutines.delay

@Composable
fun ImeSettingPage(
    initialImeEnabled: Boolean = false,
    onImeEnabledClick: () -> Unit,
    onDefaultImeClick: () -> Unit,
    closeClick: () -> Unit,
    imeChangeCallBack: (Boolean) -> Unit,
    launcherEventCallBack: () -> Unit,
) {
    val context = LocalContext.current
    // The key is Unit, so this runs once each time the page enters composition and is not repeated
    // when initialImeEnabled changes.
    LaunchedEffect(Unit) {
        launcherEventCallBack()
    }
    // The effect restarts whenever initialImeEnabled changes. Restarting cancels any pending delay
    // from the previous run, so imeChangeCallBack sees every new value.
    LaunchedEffect(initialImeEnabled, Unit) {
        imeChangeCallBack(initialImeEnabled)
        if (initialImeEnabled) {
            // If the page leaves composition or the flag flips back within these 300 ms, the
            // coroutine is cancelled here. In that case neither onDefaultImeClick nor this run's
            // voice prompt happens.
            delay(300)
            onDefaultImeClick()
        }
        // This starts after the optional delay. With the flag true, the second prompt therefore
        // begins about 300 ms after the flag change, and with it false the first prompt starts at
        // once.
        VoiceUtils.playRaw(
            context,
            if (initialImeEnabled) R.raw.ime_setting_two else R.raw.ime_setting_one,
            repeatCount = 3,
            intervalMs = 3000L
        )
    }
    DisposableEffect(Unit) {
        onDispose {
            // This pairs with the playRaw call above, so a looping prompt does not outlive the
            // page.
            VoiceUtils.stop()
        }
    }
    // 按钮呼吸效果动画 - 增加动画效果的呼吸感
    val infiniteTransition = rememberInfiniteTransition(label = "buttonBreathingAnimation")
    // 缩放动画
    val scale by infiniteTransition.animateFloat(
        initialValue = 0.97f,
        targetValue = 1.03f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "scaleAnimation"
    )

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Spacer weighted 1f and the Box weighted 1f further down split the leftover
            // height equally. The fixed 144, 50, 20 and 50 dp gaps and the content are measured
            // first.
            Spacer(Modifier.height(144.dp))
            Image(
                modifier = Modifier
                    .size(154.dp)
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(32.dp)),
                painter = painterResource(R.drawable.ic_launcher_ime_setting),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            Spacer(Modifier.weight(1f))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.app_desc),
                color = Color(0xFF212121).copy(0.5f),
                fontSize = 20.sp
            )
            Spacer(Modifier.height(50.dp))
            // The height follows from the width through aspectRatio. For example, 336 dp of width
            // gives 336 / 5.5972223 ≈ 60 dp of height.
            ImeSettingStep(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(5.5972223f)
                    .graphicsLayer {
                        // The scale is read inside the graphicsLayer block, so the animation
                        // updates only this layer instead of recomposing the page. Because the
                        // layer comes before background, the yellow fill scales with the text.
                        if (!initialImeEnabled) {
                            scaleX = scale
                            scaleY = scale
                        }
                    }
                    .background(
                        color = if (!initialImeEnabled) Color(0xFFFCE300) else Color(0xFFD0D0D0),
                        shape = RoundedCornerShape(15.dp)
                    )
                    .antiShakeClickable {
                        // Taps on this step are ignored once the method is enabled, so only the
                        // highlighted step acts.
                        if (!initialImeEnabled) onImeEnabledClick()
                    },
                icon = R.drawable.ic_arrow_right,
                text = String.format(
                    stringResource(R.string.text_ime_setting_one),
                    VestUtils.getAppName()
                ),
                color = if (!initialImeEnabled) Color.Black else Color.White.copy(0.5f)
            )
            Spacer(Modifier.height(20.dp))
            // This mirrors the first step with the condition inverted, which means exactly one of
            // the two steps is highlighted for any flag value.
            ImeSettingStep(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(5.5972223f)
                    .graphicsLayer {
                        if (initialImeEnabled) {
                            scaleX = scale
                            scaleY = scale
                        }
                    }
                    .background(
                        color = if (initialImeEnabled) Color(0xFFFCE300) else Color(0xFFD0D0D0),
                        shape = RoundedCornerShape(15.dp)
                    )
                    .antiShakeClickable {
                        // This is the same action that the LaunchedEffect fires automatically 300
                        // ms after the flag turns true, so a user tap can call it a second time.
                        if (initialImeEnabled) onDefaultImeClick()
                    },
                icon = R.drawable.ic_arrow_right,
                text = String.format(
                    stringResource(R.string.text_ime_setting_two),
                    VestUtils.getAppName()
                ),
                color = if (!initialImeEnabled) Color.White.copy(0.5f) else Color.Black
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.padding(top = 20.dp),
                    text = "只需2步，您的手机键盘就可以开口说话",
                    color = Color(0xFF212121).copy(0.5f),
                    fontSize = 20.sp
                )
            }
            Spacer(Modifier.height(50.dp))
        }
        // The close icon is declared after the Column inside the Box, so it draws on top of the
        // column content in the top-right corner.
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 62.dp, end = 31.dp)
                .size(26.dp)
                .antiShakeClickable {
                    closeClick()
                },
            painter = painterResource(R.drawable.ic_close_two),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Lays out one step row, with the text centered vertically at the left and the icon at the right.
 * Size, background, scaling and the click all come from the caller's modifier, so this function
 * does not change with state.
 */
@Composable
private fun ImeSettingStep(
    @DrawableRes icon: Int, modifier: Modifier, text: String = "", color: Color
) {
    val context = LocalContext.current
    Box(
        modifier = modifier, contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 30.dp),
            text = text,
            color = color,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium
        )
        Image(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 10.dp),
            painter = painterResource(icon),
            contentDescription = ""
        )
    }
}

/**
 * The preview passes initialImeEnabled = true, so it shows the second step highlighted. The
 * preview renders without running the delayed callbacks with real effect, because every lambda is
 * empty.
 */
@Preview
@Composable
fun ImeSettingPagePreview() {
    ImeSettingPage(
        initialImeEnabled = true,
        onImeEnabledClick = {},
        onDefaultImeClick = {},
        closeClick = {},
        imeChangeCallBack = {},
        launcherEventCallBack = {}
    )
}

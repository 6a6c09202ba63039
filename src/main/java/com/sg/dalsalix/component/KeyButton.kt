/*
 * Renders one keyboard key as a Compose box that shrinks with a spring while pressed, shows an
 * optional nine-patch skin background and a label, and can play a one-shot Lottie tap animation on
 * top. KeyPressAnimationProvider loads that animation and hands it down through a static
 * composition local, so keys read null, and skip the animation, when no provider is above them or
 * lottie is disabled in KeyboardFeedbackCache. Press events from onLongPressListener set the
 * pressed flag, may bump a replay counter, and are passed on to the caller's callbacks with the
 * KeyItem added.
 */
package com.sg.dalsalix.component

import android.widget.ImageView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.sg.brisarex.components.NinePathImageComponent
import com.sg.quanemex.R
import com.sg.quanemex.rememberSkinDrawable
import com.sg.dalsalix.component.keyboard.onLongPressListener
import com.sg.dalsalix.model.KeyItem

/**
 * Defaults to null, so any KeyButton composed without a provider above it never draws a press
 * animation.
 */
private val LocalKeyPressLottie = staticCompositionLocalOf<LottieComposition?> { null }


@Composable
fun KeyButton(
    keyItem: KeyItem,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    pressDownListener: (offset: Offset, keyRect: Rect, keyItem: KeyItem) -> Unit,
    pressLongClick: (pressed: Boolean, offset: Offset, keyRect: Rect, keyItem: KeyItem) -> Unit,
    pressUpListener: (pressed: Boolean, offset: Offset, longPress: Boolean, keyItem: KeyItem) -> Unit
) {
    // True from the press-down callback until the press-up callback; it alone decides the scale
    // target.
    val isPressed = remember { mutableStateOf(false) }
    // Moves toward 0.95 while pressed and 1.0 otherwise; a damping ratio of 0.5 is below 1, so the
    // key overshoots and bounces slightly when it settles.
    val scaleFactor by animateFloatAsState(
        targetValue = if (isPressed.value) 0.95f else 1.0f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 1500f
        ),
        label = "scale"
    )
    val keyPressLottie = LocalKeyPressLottie.current
    // Starts at 0 so nothing plays on first composition; each qualifying press adds one.
    val lottieTriggerKey = remember { mutableStateOf(0) }
    // Shadows the parameter, so the Box gets the caller's modifier followed by the scale layer and
    // the gesture handler.
    val modifier = modifier
        .graphicsLayer {
            // The animated value is read inside the layer block, so each animation frame updates
            // the layer instead of recomposing the key.
            scaleX = scaleFactor
            scaleY = scaleFactor
        }
        .onLongPressListener(
            key = keyItem.id,
            pressDownListener = { offset, keyRect ->
                isPressed.value = true
                if (keyPressLottie != null && KeyboardFeedbackCache.shouldStartLottie()) {
                    // A new value changes the key() block below, which discards any animation
                    // still playing and starts a fresh one from zero; two quick taps give values 1
                    // and 2 and restart it twice.
                    lottieTriggerKey.value += 1
                }
                pressDownListener(
                    offset,
                    keyRect,
                    keyItem
                )
            },
            pressLongClick = { pressed, offset, keyRect ->
                pressLongClick(
                    pressed,
                    offset,
                    keyRect,
                    keyItem
                )
            },
            pressUpListener = { pressed, offset, longPress ->
                isPressed.value = false
                pressUpListener(
                    pressed,
                    offset,
                    longPress,
                    keyItem
                )
            }
        )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Drawn only when the item has a skin drawable id, stretched to fill the key and clipped
        // to 12 dp corners.
        keyItem.drawableBgNormal?.let { normalNum ->
            val drawable = rememberSkinDrawable(normalNum)
            NinePathImageComponent(
                modifier = Modifier
                    .fillMaxSize()
                    .radiusBorder(radius = 12),
                drawable = drawable,
                scaleTypeIv = ImageView.ScaleType.FIT_XY
            )
        }
        //文字
        keyItem.text?.let { text ->
            val color = if (selected) {
                // Selected is true by default, so keyItem.textColor is used only when the caller
                // passes false.
                colorResource(R.color.color_text_first)
            } else {
                keyItem.textColor
            }
            // Falls back to 18 sp when the item has no textSize.
            Text(
                text = text,
                color = color,
                fontSize = keyItem.textSize ?: 18.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Lottie 按键点击动画
        keyPressLottie?.let { composition ->
            key(lottieTriggerKey.value) {
                // Value 0 means no press yet, so nothing is drawn until the first counted press.
                if (lottieTriggerKey.value != 0) {
                    // Plays once at four times normal speed; each new key value begins at progress
                    // zero.
                    val progress by animateLottieCompositionAsState(
                        composition = composition,
                        isPlaying = true,
                        speed = 4f,
                        iterations = 1
                    )
                    // Drawn 2.5 times the key's size and centred, so the effect can spread past
                    // the key's own bounds.
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize()
                            .scale(2.5f),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}

@Composable
fun KeyPressAnimationProvider(
    content: @Composable () -> Unit
) {
    // When disabled, no value is provided, so every key below reads null and skips the animation.
    if (!KeyboardFeedbackCache.lottieEnabled) {
        content()
        return
    }
    // Stays null until the asset has loaded, so presses before then show no animation.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie/key_click.json"))
    CompositionLocalProvider(LocalKeyPressLottie provides composition) {
        content()
    }
}

/** The key's picture with rounded corners of [radius] dp. */
private fun Modifier.radiusBorder(radius: Int): Modifier = clip(RoundedCornerShape(radius.dp))

/*
 * Plays a Lottie animation from an asset file and reports its aspect ratio, load failures and
 * playback progress to the caller. The composition loads once and feeds an animated progress
 * state, which drives the animation as it draws. Three effects each watch one value: the loaded
 * composition, the failure flag and each new progress value. An optional colour replaces every
 * colour property matched by the "**" key path.
 */
package com.sg.brisarex.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.sg.beldelix.Logger
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.LottieProperty

/**
 * 公共Lottie动画组件
 *
 * @param jsonName assets目录下的Lottie json文件名（含扩展名）
 * @param modifier 外部Modifier
 * @param speed 动画速度
 * @param contentScale 动画缩放方式
 * @param iterations 循环次数，1为单次播放，Int.MAX_VALUE为无限循环
 * @param isPlaying 是否自动播放
 * @param primaryColor 主色，传入后会替换动画里的颜色
 * @param onAspectRatioAvailable 动画加载完成后回调宽高比
 * @param onProgressChanged 动画进度变化回调
 */
@Composable
fun LottieAnimalComponent(
    jsonName: String,
    modifier: Modifier = Modifier,
    speed: Float = 1f,
    contentScale: ContentScale = ContentScale.FillBounds,
    iterations: Int = LottieConstants.IterateForever,
    isPlaying: Boolean = true,
    primaryColor: Color? = null,
    onAspectRatioAvailable: (Float) -> Unit = {},
    onProgressChanged: (Float) -> Unit = {}
) {
    // The composition loads asynchronously, so it stays null until loading succeeds and also stays
    // null if loading fails.
    val compositionResult = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(jsonName)
    )
    val composition by compositionResult

    // Progress runs from 0 to 1 and only advances while isPlaying is true and a composition is
    // present.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying,
        speed = speed,
        iterations = iterations
    )
    LaunchedEffect(composition) {
        // Returning early while the composition is null means the callback fires only once a
        // composition has loaded.
        val bounds = composition?.bounds ?: return@LaunchedEffect
        onAspectRatioAvailable(
            if (bounds.height().toFloat() != 0f) {
                bounds.width().toFloat() / bounds.height().toFloat()
            } else {
                1f
            }
        )
    }
    // Keying the effect on the failure flag means the error is logged once, when loading switches
    // to failed.
    LaunchedEffect(compositionResult.isFailure) {
        if (compositionResult.isFailure) {
            val throwable = compositionResult.error
            // 记录资源加载失败日志
            Logger.error("Lottie资源加载失败：$jsonName，${throwable?.message ?: ""}")
        }
    }

    // 监听进度变化
    LaunchedEffect(progress) {
        // This effect restarts for every new progress value, so the callback runs roughly once per
        // animated frame.
        onProgressChanged(progress)
    }
    // 动态替换主色
    val dynamicProperties = remember(primaryColor) {
        // A null colour gives null properties, so the animation keeps its own colours.
        primaryColor?.let { color ->
            LottieDynamicProperties(
                listOf(
                    LottieDynamicProperty(
                        LottieProperty.COLOR,
                        KeyPath("**"),
                        color.toArgb()
                    )
                )
            )
        }
    }

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        contentScale = contentScale,
        dynamicProperties = dynamicProperties
    )

}

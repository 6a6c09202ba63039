/*
 * Shows a Lottie animation while isPlaying is true and a static play icon otherwise. Taps report a
 * code to the caller, who owns isPlaying and must change it for the view to switch.
 */
package com.sg.brisarex.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R

/**
 * 声音播放控制
 * @param modifier 修饰符
 * @param isPlaying 是否播放
 * @param onPlayStateCallBack 点击回调，播放中为0，否则为1
 */
@Composable
fun VoicePlayComponent(
    modifier: Modifier,
    isPlaying: Boolean,
    onPlayStateCallBack: (Int) -> Unit
) {
    // Both branches take the same modifier, so the control keeps its size and position when it
    // switches. A tap sends 0 while playing and 1 while stopped.
    if (isPlaying) {
        LottieAnimalComponent(
            "lottie/voice_play.json",
            modifier = modifier.antiShakeClickable {
                onPlayStateCallBack(0)
            })
    } else {
        Icon(
            painter = painterResource(R.drawable.ic_voice_play),
            contentDescription = null,
            modifier = modifier.antiShakeClickable {
                onPlayStateCallBack(1)
            }
        )
    }
}

/*
 * Keeps one ExoPlayer per uri across recompositions and drives it from isPlay and repeatMode. It
 * shows the player in a PlayerView with no controls. The player is released when it leaves
 * composition or when uri changes.
 */
package com.sg.brisarex.components

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Plays [uri] (a file, raw resource or web address) without controls while [isPlay] is true.
 * [width] in dp fixes the player's width, 0 lets [modifier] size it; [repeatMode] is a Media3
 * Player.REPEAT_MODE_* value.
 */
@Composable
fun VideoPlayerComponent(
    uri: String,
    isPlay: Boolean,
    width: Int = 0,
    repeatMode: Int = Player.REPEAT_MODE_OFF,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Keyed by uri: a new uri builds and prepares a new player, and the DisposableEffect keyed on
    // the old player releases it.
    val player = remember(uri) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
        }
    }
    // Runs again whenever the player, isPlay or repeatMode changes. Setting playWhenReady lets
    // playback start as soon as the prepared media is ready.
    LaunchedEffect(player, isPlay, repeatMode) {
        player.repeatMode = repeatMode
        player.playWhenReady = isPlay
    }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    // The factory runs only once, so width is read only when the view is first made. update hands
    // the view the new player after a uri change.
    AndroidView(
        factory = {
            PlayerView(it).apply {
                useController = false
                this.player = player
                if (width > 0) {
                    // For example, width 200 at density 3 gives 600 px wide, with the height
                    // matching the parent.
                    layoutParams = ViewGroup.LayoutParams(
                        (width * resources.displayMetrics.density).toInt(),
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        },
        update = { it.player = player },
        modifier = modifier
    )
}

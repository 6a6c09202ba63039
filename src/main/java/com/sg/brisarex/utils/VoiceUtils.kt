/*
 * Plays one audio clip at a time through a single shared MediaPlayer: either a file path or URL
 * prepared asynchronously, or a raw resource replayed a set number of times with a delay between
 * plays. Every start first stops the previous playback and then increments sessionId. Each
 * listener and delayed runnable captures that id and checks it, together with the player's
 * identity, before acting, so events from a replaced player are ignored and that player is
 * released. Playback ends through finishCurrent or stop, which cancel pending runnables, bump the
 * session, release the player and clear the stored state before invoking the saved completion.
 */
package com.sg.brisarex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.RawRes
import java.io.File

/**
 * The only Context field, rawContext, is set from context.applicationContext in playRaw.
 */
@SuppressLint("StaticFieldLeak")
object VoiceUtils {
    /**
     * Null when idle, and also between raw repeats, because the finished player is released before
     * the repeat runnable creates a new one.
     */
    private var mediaPlayer: MediaPlayer? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    // Bumped on every start and stop so callbacks from an older player can be told apart.
    private var sessionId = 0L

    /**
     * stopRunnable holds the pending end-time stop for path playback, and repeatRunnable holds the
     * next raw play; cancelPendingTasks removes both.
     */
    private var stopRunnable: Runnable? = null
    private var repeatRunnable: Runnable? = null

    /**
     * Callbacks of the current session; callers copy them into locals before clearCallbacks so
     * they can still be invoked after the state is reset.
     */
    private var currentOnCompletion: (() -> Unit)? = null
    private var currentOnError: ((String) -> Unit)? = null
    private var currentUrl: String? = null

    private var rawContext: Context? = null
    private var rawResId = 0
    /**
     * rawRepeatCount keeps the requested count (-1 means forever), and rawPlaysRemaining counts
     * down; with repeatCount 3 it goes 3→2→1 across completions, giving three plays before
     * completion fires.
     */
    private var rawRepeatCount = 1
    private var rawPlaysRemaining = 1
    private var rawIntervalMs: Long = 0L

    fun play(
        context: Context,
        @RawRes resId: Int,
        repeatCount: Int = 1,
        intervalMs: Long = 0L,
        onCompletion: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) = playRaw(context, resId, repeatCount, intervalMs, onCompletion, onError)


    fun play(
        context: Context,
        path: String?,
        endTime: Long? = null,
        onCompletion: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // An empty path reports the error without stopping whatever is already playing.
        if (path.isNullOrEmpty()) {
            onError?.invoke("音频路径为空")
            return
        }

        // Ends the previous session without firing its completion.
        stop(false)

        currentUrl = path
        currentOnCompletion = onCompletion
        currentOnError = onError

        val id = ++sessionId

        // Records the instance so the catch can release it if setDataSource or prepareAsync throws
        // before mediaPlayer is assigned.
        var created: MediaPlayer? = null
        mediaPlayer = try {
            MediaPlayer().also { created = it }.apply {
                // http and https paths go through a Uri with the application context; anything
                // else is passed as a plain file path.
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    setDataSource(context.applicationContext, Uri.parse(path))
                } else {
                    setDataSource(path)
                }
                setOnPreparedListener { player ->
                    if (!isCurrent(id, player)) {
                        releasePlayer(player)
                        return@setOnPreparedListener
                    }

                    try {
                        player.start()

                        // Stop playback once the requested end time has elapsed.
                        endTime?.let { duration ->
                            stopRunnable = Runnable { onEndTimeReached(id, player) }
                            // endTime is used as a delay in milliseconds from the start, not as a
                            // track position; 5000 stops after five seconds and fires completion
                            // through finishCurrent(id, true).
                            mainHandler.postDelayed(stopRunnable!!, duration)
                        }
                    } catch (e: Exception) {
                        handleError(id, "开始播放失败: ${e.message}")
                    }
                }
                setOnCompletionListener { player -> onPlaybackCompletion(id, player) }
                setOnErrorListener { player, what, extra -> onPlaybackError(id, player, what, extra) }
                prepareAsync()
            }
        } catch (e: Exception) {
            // The id still matches sessionId here, so handleError tears down the session and calls
            // onError; mediaPlayer then becomes null.
            created?.let { releasePlayer(it) }
            handleError(id, "播放失败: ${e.message}")
            null
        }
    }

    /**
     * Returns -1 when the file is missing, is not a regular file, has no duration metadata, or any
     * step throws; URLs fail the exists check.
     */
    fun getAudioDurationByPath(filePath: String): Long {
        val file = File(filePath)
        if (!file.exists() || !file.isFile) return -1L

        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: -1L
        } catch (_: Exception) {
            -1L
        } finally {
            // Wrapped so that a failing release cannot replace the returned value with an
            // exception.
            runCatching { retriever.release() }
        }
    }

    val currUrl get() = currentUrl

    /**
     * These getters return 0 or false when there is no player or when the player throws in its
     * current state.
     */
    val currentPosition: Int
        get() = try {
            mediaPlayer?.currentPosition ?: 0
        } catch (_: Exception) {
            0
        }

    val duration: Int
        get() = try {
            mediaPlayer?.duration ?: 0
        } catch (_: Exception) {
            0
        }

    val isPlaying: Boolean
        get() = try {
            mediaPlayer?.isPlaying == true
        } catch (_: Exception) {
            false
        }

    fun pause() {
        try {
            mediaPlayer?.takeIf { it.isPlaying }?.pause()
        } catch (_: Exception) {
        }
    }

    fun resume() {
        try {
            mediaPlayer?.takeIf { !it.isPlaying }?.start()
        } catch (_: Exception) {
        }
    }

    fun seekTo(position: Int) {
        try {
            mediaPlayer?.seekTo(position)
        } catch (_: Exception) {
        }
    }

    /**
     * With isStopLast true, the completion captured before clearing is invoked; onError is never
     * called here.
     */
    fun stop(isStopLast: Boolean = false) {
        val completion = currentOnCompletion
        cancelPendingTasks()
        sessionId += 1
        releaseCurrentPlayer()
        clearCallbacks()
        if (isStopLast) completion?.invoke()
    }

    private fun cancelPendingTasks() {
        stopRunnable?.let(mainHandler::removeCallbacks)
        repeatRunnable?.let(mainHandler::removeCallbacks)
        stopRunnable = null
        repeatRunnable = null
    }

    /**
     * Stale ids are ignored; onError is read before finishCurrent clears it, and completion is not
     * fired.
     */
    private fun handleError(id: Long, message: String) {
        if (sessionId != id) return
        val error = currentOnError
        finishCurrent(id, false)
        error?.invoke(message)
    }

    private fun onEndTimeReached(id: Long, player: MediaPlayer) {
        if (sessionId != id || mediaPlayer !== player) return
        finishCurrent(id, true)
    }

    private fun onPlaybackCompletion(id: Long, player: MediaPlayer) {
        if (!isCurrent(id, player)) {
            releasePlayer(player)
            return
        }

        val completion = currentOnCompletion
        finishCurrent(id, false)
        completion?.invoke()
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private fun onPlaybackError(id: Long, player: MediaPlayer, what: Int, extra: Int): Boolean {
        if (isCurrent(id, player)) {
            handleError(id, "播放错误: what=$what, extra=$extra")
        } else {
            releasePlayer(player)
        }
        return true
    }

    private fun onRawPlaybackCompletion(id: Long, player: MediaPlayer) {
        if (!isCurrent(id, player)) {
            releasePlayer(player)
            return
        }

        // Releases only the finished player; the session id and the callbacks are kept so the
        // repeat runnable can still check sessionId.
        releaseCurrentPlayer(player)

        // -1 repeats forever; otherwise play until the remaining count runs out.
        if (rawRepeatCount == -1 || rawPlaysRemaining > 1) {
            if (rawRepeatCount != -1) rawPlaysRemaining--
            repeatRunnable = Runnable {
                // If stop or a new play ran during the interval, sessionId has moved on and
                // nothing restarts.
                if (sessionId == id) startRaw(id)
            }.also { runnable ->
                mainHandler.postDelayed(runnable, rawIntervalMs)
            }
            return
        }

        // Last play is done; mediaPlayer is already null, so only the stored state is cleared
        // before completion fires.
        val completion = currentOnCompletion
        clearCallbacks()
        completion?.invoke()
    }

    private fun onRawPlaybackError(id: Long, player: MediaPlayer, what: Int, extra: Int): Boolean {
        if (isCurrent(id, player)) {
            handleError(id, "播放错误: what=$what, extra=$extra")
        } else {
            releasePlayer(player)
        }
        return true
    }

    /**
     * Shared teardown; the id guard makes a second call for the same session a no-op.
     */
    private fun finishCurrent(id: Long, invokeCompletion: Boolean) {
        if (sessionId != id) return
        val completion = currentOnCompletion
        cancelPendingTasks()
        sessionId += 1
        releaseCurrentPlayer()
        clearCallbacks()
        if (invokeCompletion) completion?.invoke()
    }

    /**
     * By default it releases the current player; for a given player, mediaPlayer is cleared only
     * if it still refers to that instance.
     */
    private fun releaseCurrentPlayer(player: MediaPlayer? = mediaPlayer) {
        player?.let {
            runCatching { if (it.isPlaying) it.stop() }
            releasePlayer(it)
            if (mediaPlayer === it) mediaPlayer = null
        }
    }

    /**
     * Reset and release are guarded separately so a failure in one does not skip the other.
     */
    private fun releasePlayer(player: MediaPlayer) {
        runCatching { player.reset() }
        runCatching { player.release() }
    }

    private fun isCurrent(id: Long, player: MediaPlayer): Boolean {
        return sessionId == id && mediaPlayer === player
    }

    /**
     * Also restores the raw settings to their defaults and clears the reported URL.
     */
    private fun clearCallbacks() {
        currentOnCompletion = null
        currentOnError = null
        rawContext = null
        rawResId = 0
        rawRepeatCount = 1
        rawPlaysRemaining = 1
        rawIntervalMs = 0L
        currentUrl = null
    }

    fun playRaw(
        context: Context,
        @RawRes resId: Int,
        repeatCount: Int = 1,
        intervalMs: Long = 0L,
        onCompletion: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        // Invalid arguments throw before the current playback is touched.
        require(repeatCount == -1 || repeatCount > 0) { "repeatCount must be -1 or greater than 0" }
        require(intervalMs >= 0) { "intervalMs must be greater than or equal to 0" }

        stop(false)

        rawContext = context.applicationContext
        rawResId = resId
        rawRepeatCount = repeatCount
        rawPlaysRemaining = repeatCount
        rawIntervalMs = intervalMs
        currentOnCompletion = onCompletion
        currentOnError = onError

        val id = ++sessionId
        // currUrl reports an android.resource URI built from the package name and resId.
        currentUrl = "android.resource://${context.packageName}/$resId"
        startRaw(id)
    }

    private fun startRaw(id: Long) {
        // Returns silently once stop has cleared rawContext.
        val context = rawContext ?: return
        var errorMessage: String? = null
        val player = try {
            MediaPlayer.create(context, rawResId)
        } catch (e: Exception) {
            errorMessage = e.message
            null
        }

        // A null result from create and a thrown exception both end the session through
        // handleError.
        if (null == player) {
            handleError(id, "无法打开音频资源: ${errorMessage ?: "resId=$rawResId"}")
            return
        }

        // Assigned before start so that isCurrent matches this player in its listeners.
        mediaPlayer = player
        player.setOnCompletionListener { completed -> onRawPlaybackCompletion(id, completed) }
        player.setOnErrorListener { failed, what, extra -> onRawPlaybackError(id, failed, what, extra) }
        try {
            if (sessionId == id) {
                player.start()
            } else {
                releasePlayer(player)
            }
        } catch (e: Exception) {
            handleError(id, "开始播放失败: ${e.message}")
        }
    }
}

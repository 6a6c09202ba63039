/*
 * Wraps a streaming text-to-speech SpeechEngine in a process-wide singleton. initEngine configures
 * and initializes a single engine, and speak or startEngine submits a text request. From then on,
 * engine listener events drive each request through starting, playing, completion, error or stop.
 * Every request gets a random id: engine events that carry an id are matched against the active
 * playback, audio chunks are streamed into a per-request file, and listener callbacks are posted
 * to the main thread only while that request is still the latest one. All mutable playback and
 * engine state is guarded by stateLock, and audio focus is requested per request and released when
 * it ends.
 */
package com.sg.brisarex.utils

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.Logger
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object TTSUtils {

    private const val TTS_ENGINE_NAME = "bitts"
    private const val TTS_ADDRESS = "wss://openspeech.bytedance.com"
    private const val TTS_URI = "/api/v3/tts/unidirectional/stream"
    private const val TTS_SAMPLE_RATE = 24000
    private const val AUDIO_FILE_PREFIX = "tts_"
    private const val AUDIO_FILE_SUFFIX = ".mp3"

    /**
     * Writes all happen inside stateLock blocks, while Volatile lets any thread read it without
     * the lock. The private setter ignores a repeated value and otherwise pushes the new value to
     * every registered listener.
     */
    @Volatile
    var ttsType: TTSType = TTSType.IDLE
        private set(value) {
            if (field == value) return
            field = value
            notifyPlaybackTypeListeners(value)
        }

    /**
     * STARTING lasts from submission until the engine's 3019 event, after which the state is
     * PLAYING. PAUSED is entered only through a transient focus loss while PLAYING.
     */
    enum class PlaybackState {
        IDLE,
        STARTING,
        PLAYING,
        PAUSED,
    }

    /**
     * Compared by data-class equality in initEngine, so calling again with the same four values on
     * an initialized engine does nothing.
     */
    data class EngineConfig(
        val appId: String,
        val token: String,
        val resourceId: String,
        val userId: String?,
    )

    /**
     * Only mutated under stateLock. startDelivered lets start() fire at most once and gates
     * successful completion. audioFile and outputStream stay null until the first audio chunk
     * arrives.
     */
    data class ActivePlayback(
        val requestId: String,
        val listener: SpeechAsrOrTtsListener?,
        var startDelivered: Boolean = false,
        var audioFile: File? = null,
        var outputStream: FileOutputStream? = null,
    )

    /**
     * Guards every private mutable field below. initEngine also synchronizes on the object
     * monitor, which is a separate lock, so that lock serializes only calls to initEngine.
     */
    private val stateLock = Any()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var audioManager: AudioManager? = null
    private var speechEngine: SpeechEngine? = null
    /**
     * Set only after engine.initEngine returns 0 and the engine is still the current one.
     */
    private var engineInitialized = false
    private var initializationError: String? = null
    private var currentEngineConfig: EngineConfig? = null
    /**
     * Directory used for request audio files and the engine's debug output. unInitEngine leaves it
     * unchanged.
     */
    private var cachePath: String? = null

    private var playbackState = PlaybackState.IDLE
    /**
     * Records whether focus is currently held, so abandonAudioFocusLocked releases focus only
     * after a granted request or a gain event.
     */
    private var playbackNowAuthorized = false
    /**
     * Set only when a transient loss pauses a PLAYING request. The next AUDIOFOCUS_GAIN consumes
     * it, and start, stop and completion paths clear it.
     */
    private var resumeOnFocusGain = false
    private var activePlayback: ActivePlayback? = null
    /**
     * Unlike activePlayback, this survives completion, so the stop or error callback of a finished
     * request is still delivered unless a new start or a stop replaces or clears it first.
     */
    private var latestRequestId: String? = null

    /**
     * Copy-on-write, so listeners can be added or removed while notifyPlaybackTypeListeners
     * iterates on the main thread.
     */
    private val playbackTypeListeners = CopyOnWriteArrayList<(TTSType) -> Unit>()

    // Message types reported by the speech engine.
    private val engineListener = SpeechEngine.SpeechListener { type, data, len ->
        when (type) {
            1001 -> {
                Logger.error("语音合成 引擎启动成功")
            }

            1002 -> {
                Logger.error("语音合成 引擎已停止")
            }

            1003 -> {
                // The payload is decoded as UTF-8 up to len, and blank text falls back to the
                // default failure message. A request id found in the payload limits the error to
                // that request.
                val message = data.toMessage(len).ifBlank { "语音合成失败" }
                Logger.error("语音合成 错误: $message")
                completeWithError(message, data.toRequestId(len))
            }

            3004 -> {
                Logger.error("语音合成 会话已取消")
                // Cancellation reaches the listener through the same error path as a failure, and
                // the partial audio file is deleted.
                completeWithError("语音合成会话已取消", data.toRequestId(len))
            }

            3005 -> {
                // Only logged; the request is finalized at 3020, where the audio file is kept.
                Logger.error("语音合成 会话完成")
            }

            3006 -> {
                val message = data.toMessage(len).ifBlank { "语音合成失败" }
                Logger.error("语音合成 会话失败: $message")
                completeWithError(message, data.toRequestId(len))
            }

            3008 -> {
                Logger.error("语音合成 句子合成开始")
            }

            3009 -> {
                Logger.error("语音合成 句子合成结束")
            }

            3010 -> {
                // Clamps the reported length to the buffer size so the write cannot read past the
                // array; zero-length chunks are dropped in writeAudioData.
                val validLen = len.coerceIn(0, data.size)
                writeAudioData(data, validLen)
            }

            3011 -> {
                Logger.error("语音合成 TTS 数据接收完成")
            }

            3019 -> {
                Logger.error("语音合成 播放开始")
                // Moves the state to PLAYING; only the first such event per request calls
                // listener.start().
                notifyPlaybackStarted(data.toRequestId(len))
            }

            3020 -> {
                Logger.error("语音合成 播放结束")
                // Finalizes the request successfully, but only if a start event was delivered
                // before it.
                completeSuccessfully(data.toRequestId(len))
            }

            else -> Unit
        }
    }

    /**
     * The same instance is passed to requestAudioFocus and abandonAudioFocus, which is how the
     * system pairs the request with its release.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        processFocusChange(focusChange)
    }

    /**
     * The current ttsType is delivered right away, inline on the main thread or posted otherwise.
     * The returned lambda unregisters the listener. Adding the same lambda twice registers it
     * twice, and each returned remover removes one occurrence.
     */
    fun addPlaybackTypeListener(listener: (TTSType) -> Unit): () -> Unit {
        playbackTypeListeners.add(listener)
        dispatchOnMain {
            listener.invoke(ttsType)
        }
        return { playbackTypeListeners.remove(listener) }
    }

    /**
     * Non-null only while a request is active and has received at least one audio chunk. After
     * success activePlayback is cleared, so the final path reaches callers only through
     * listener.stop.
     */
    fun getCurrentAudioFilePath(): String? = synchronized(stateLock) {
        activePlayback?.audioFile?.absolutePath
    }

    fun getLastInitializationError(): String? = synchronized(stateLock) {
        initializationError
    }

    @JvmStatic
    fun isPlaying(): Boolean = synchronized(stateLock) {
        activePlayback != null && playbackState != PlaybackState.IDLE
    }

    /**
     * Reports its result through initResultCallBack on the calling thread, passing null for
     * success and an error text otherwise.
     */
    @Synchronized
    fun initEngine(
        context: Context,
        appId: String,
        token: String,
        resourceId: String,
        userId: String?,
        initResultCallBack: (errorMessage: String?) -> Unit,
    ) {
        // Blank credentials record an error without touching an engine that is already running.
        if (appId.isBlank() || token.isBlank() || resourceId.isBlank()) {
            synchronized(stateLock) {
                initializationError = "TTS 初始化参数不能为空"
            }
            initResultCallBack("TTS 初始化参数不能为空")
            return
        }

        val newConfig = EngineConfig(
            appId = appId,
            token = token,
            resourceId = resourceId,
            userId = userId,
        )

        // The engine is rebuilt when none exists, when the last init failed, or when any of the
        // four config values differ.
        val configChanged = synchronized(stateLock) {
            speechEngine == null || currentEngineConfig != newConfig || !engineInitialized
        }
        if (!configChanged) {
            initResultCallBack(null)
            return
        }

        // Tears down the current engine and cancels any active request before creating a new one,
        // even when only the token changed.
        unInitEngine()

        var createdEngine: SpeechEngine? = null
        val initResult = runCatching {
            val applicationContext = context.applicationContext
            val envReady = SpeechEngineGenerator.PrepareEnvironment(applicationContext, ApplicationUtils.application)
            // check throws IllegalStateException, and its message becomes the error passed to the
            // callback in the failure branch.
            check(envReady) { "语音合成环境初始化失败" }

            val engine = SpeechEngineGenerator.getInstance()
            // Recorded before createEngine so that the failure branch can destroy the engine if
            // any later step throws.
            createdEngine = engine
            engine.createEngine()
            engine.setContext(applicationContext)
            engine.setListener(engineListener)

            synchronized(stateLock) {
                audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                speechEngine = engine
                // Prefers the app's external files directory and falls back to internal storage.
                // It is assigned before configInitParams because that method reads it for
                // debug_path.
                cachePath = applicationContext.getExternalFilesDir(null)?.absolutePath
                    ?: applicationContext.filesDir.absolutePath
                configInitParams(engine, appId, token, resourceId, userId)
            }

            val initCode = engine.initEngine()
            // Runs outside stateLock. A nonzero code such as -1 fails with the message "语音合成
            // initEngine failed: -1".
            check(initCode == 0) { "语音合成 initEngine failed: $initCode" }

            synchronized(stateLock) {
                // Identity check: if unInitEngine cleared or replaced the engine meanwhile, the
                // engine built here is not marked initialized.
                if (speechEngine === engine) {
                    engineInitialized = true
                    initializationError = null
                    currentEngineConfig = newConfig
                }
            }
        }

        initResult.fold(
            onSuccess = {
                initResultCallBack(null)
            },
            onFailure = { throwable ->
                val errorMessage = throwable.message ?: "语音合成初始化失败"
                synchronized(stateLock) {
                    // Detaches only the engine built in this call; it is then destroyed outside
                    // stateLock.
                    if (speechEngine === createdEngine) {
                        speechEngine = null
                    }
                    engineInitialized = false
                    initializationError = errorMessage
                    currentEngineConfig = null
                }
                runCatching { createdEngine?.destroyEngine() }
                initResultCallBack(errorMessage)
            }
        )
    }

    fun isEngineInitialized(): Boolean = synchronized(stateLock) {
        engineInitialized && speechEngine != null
    }

    /**
     * The ttsType parameter shadows the property and is only handed to startEngine.
     */
    fun speak(
        text: String,
        voiceParams: TtsVoiceParams,
        ttsType: TTSType = TTSType.IDLE,
        listener: SpeechAsrOrTtsListener? = null,
    ): Boolean {
        return startEngine(
            ttsText = text,
            voiceType = voiceParams.voiceType,
            speed = voiceParams.speed,
            ttsType = ttsType,
            listener = listener,
        )
    }

    /**
     * Returns true only when the engine accepts both the payload directive and the follow-up
     * directive. Every false return is paired with listener.error on the main thread.
     */
    fun startEngine(
        ttsText: String,
        voiceType: String,
        speed: Float,
        ttsType: TTSType,
        listener: SpeechAsrOrTtsListener? = null,
    ): Boolean {
        // Trimmed first, so "  hi " is sent as "hi" and whitespace-only text is rejected.
        val text = ttsText.trim()
        val targetVoiceType = voiceType.trim()

        if (text.isEmpty()) {
            notifyStartFailure(listener, "播报文本不能为空")
            return false
        }
        if (targetVoiceType.isEmpty()) {
            notifyStartFailure(listener, "音色不能为空")
            return false
        }
        // Rejects NaN and infinite values; finite speeds are passed on without a range check.
        if (!speed.isFinite()) {
            notifyStartFailure(listener, "语速参数无效")
            return false
        }

        // A null result means the request started.
        val blockReason = synchronized(stateLock) {
            val engine = speechEngine
            if (!engineInitialized || engine == null) {
                return@synchronized "TTS 引擎尚未初始化"
            }

            // Drop whatever is still playing before starting the new request.
            clearActivePlaybackLocked(deleteAudioFile = true)
            // Clearing the id makes invokeIfLatest drop any callbacks of the replaced request that
            // are still queued.
            latestRequestId = null
            this.ttsType = TTSType.IDLE
            playbackState = PlaybackState.IDLE
            val stopResult = engine.sendDirective(2001, "")
            // A failed stop is only logged, and the new request proceeds anyway.
            if (stopResult != 0) {
                Logger.error("停止上一条 TTS 播报失败: $stopResult")
            }
            abandonAudioFocusLocked()

            // Focus is released and requested again for each request. If it is denied, no request
            // object exists and false is returned.
            val focusGranted = acquireAudioFocusLocked()
            if (!focusGranted) {
                return@synchronized "无法获取音频焦点"
            }

            // Dashes are removed, leaving 32 hex characters. The id is sent as tts_req_id, matched
            // against event payloads and used in the file name.
            val requestId = UUID.randomUUID().toString().replace("-", "")
            val playback = ActivePlayback(
                requestId = requestId,
                listener = listener,
            )
            activePlayback = playback
            latestRequestId = playback.requestId
            playbackState = PlaybackState.STARTING

            engine.setOptionString("tts_req_id", playback.requestId)
            val payload = createStartPayload(text, targetVoiceType, speed)
            Logger.error("TTS 语音合成命令已提交: requestId=${playback.requestId}, textLength=${text.length}")

            var result = engine.sendDirective(1000, payload)
            if (result == 0) {
                // Set between the two directives. If the second directive then fails, the rollback
                // resets the type, so listeners can see the new type followed by IDLE.
                this.ttsType = ttsType
                result = engine.sendDirective(3002, "")
            }

            if (result != 0) {
                // Rollback deletes any file, clears the request, stops the engine and releases
                // focus before the failure is reported.
                clearActivePlaybackLocked(deleteAudioFile = true)
                latestRequestId = null
                this.ttsType = TTSType.IDLE
                engine.sendDirective(2001, "")
                abandonAudioFocusLocked()
                "语音合成启动失败: $result"
            } else {
                null
            }
        }

        if (blockReason != null) {
            Logger.error(blockReason)
            notifyStartFailure(listener, blockReason)
            return false
        }
        return true
    }

    /**
     * Clears latestRequestId, so the stopped request's listener gets no stop or error callback;
     * its file is deleted.
     */
    fun stopEngine() {
        synchronized(stateLock) {
            clearActivePlaybackLocked(deleteAudioFile = true)
            latestRequestId = null
            ttsType = TTSType.IDLE
            playbackState = PlaybackState.IDLE
            resumeOnFocusGain = false
            runCatching { speechEngine?.sendDirective(2001, "") }
            abandonAudioFocusLocked()
        }
    }

    /**
     * Runs the same teardown as stopEngine, then detaches the engine and destroys it outside
     * stateLock. cachePath and audioManager are kept.
     */
    fun unInitEngine() {
        val engineToDestroy = synchronized(stateLock) {
            clearActivePlaybackLocked(deleteAudioFile = true)
            latestRequestId = null
            ttsType = TTSType.IDLE
            playbackState = PlaybackState.IDLE
            resumeOnFocusGain = false
            runCatching { speechEngine?.sendDirective(2001, "") }
            abandonAudioFocusLocked()
            val engine = speechEngine
            speechEngine = null
            engineInitialized = false
            initializationError = null
            currentEngineConfig = null
            engine
        }
        runCatching { engineToDestroy?.destroyEngine() }
    }

    /**
     * Called under stateLock before engine.initEngine, so every option here is in place when the
     * engine initializes.
     */
    private fun configInitParams(
        engine: SpeechEngine,
        appId: String,
        token: String,
        resourceId: String,
        userId: String?,
    ) {
        engine.setOptionString("engine_name", TTS_ENGINE_NAME)

        cachePath?.let { path ->
            engine.setOptionString("debug_path", path)
            engine.setOptionString("log_level", "ERROR")
        }

        // uid and device_id are both set to userId, and only when it is non-blank.
        if (!userId.isNullOrBlank()) {
            engine.setOptionString("uid", userId)
            engine.setOptionString("device_id", userId)
        }

        engine.setOptionBoolean("tts_enable_dump", false)
        engine.setOptionBoolean("tts_enable_player", true)
        engine.setOptionInt("tts_volume_ratio", 10)
        engine.setOptionBoolean("enable_player_audio_callback", false)

        engine.setOptionString("appid", appId)
        engine.setOptionString("token", token)
        engine.setOptionString("tts_address", TTS_ADDRESS)
        engine.setOptionString("tts_uri", TTS_URI)
        engine.setOptionString("resource_id", resourceId)
        engine.setOptionInt("recorder_preset", 4)
    }

    /**
     * speech_rate is the percentage offset from speed 1.0, truncated toward zero: 1.5 gives 50,
     * 0.5 gives -50, and 1.0 gives 0.
     */
    private fun createStartPayload(text: String, voiceType: String, speed: Float): String {
        return JSONObject()
            .put(
                "req_params",
                JSONObject()
                    .put("text", text)
                    .put("speaker", voiceType)
                    .put(
                        "audio_params",
                        JSONObject()
                            .put("sample_rate", TTS_SAMPLE_RATE)
                            .put("enable_timestamp", true)
                            .put("speech_rate", ((speed - 1f) * 100f).toInt())
                    )
            )
            .toString()
    }

    /**
     * The first chunk creates the directory and file, and later chunks append through the same
     * stream. After an exception, audioFile stays set while outputStream is null, so later chunks
     * for that request are skipped. Completion then finds no file and reports a null path.
     */
    private fun writeAudioData(data: ByteArray, validLen: Int) {
        if (validLen <= 0) return
        synchronized(stateLock) {
            val playback = activePlayback ?: return
            val outputDir = cachePath ?: return
            try {
                if (playback.outputStream == null && playback.audioFile == null) {
                    val audioDir = File(outputDir).apply { mkdirs() }
                    val audioFile = File(audioDir, "$AUDIO_FILE_PREFIX${playback.requestId}$AUDIO_FILE_SUFFIX")
                    playback.audioFile = audioFile
                    playback.outputStream = FileOutputStream(audioFile)
                    Logger.error("语音合成 创建音频文件: ${audioFile.absolutePath}")
                }
                playback.outputStream?.write(data, 0, validLen)
            } catch (e: Exception) {
                Logger.error("语音合成 写入音频文件失败: ${e.message}")
                closeCurrentAudioFileLocked(playback, deleteFile = false)
                runCatching { playback.audioFile?.delete() }
            }
        }
    }

    private fun notifyPlaybackStarted(requestId: String?) {
        val invocation = synchronized(stateLock) {
            // synchronized is inline, so each return in this block leaves the whole function and
            // no callback is dispatched.
            val playback = activePlayback ?: return
            if (!matchesRequestId(playback, requestId)) return
            playbackState = PlaybackState.PLAYING
            resumeOnFocusGain = false
            // A repeated start event still refreshes the state but does not call start() again.
            if (playback.startDelivered) return
            playback.startDelivered = true
            playback.listener?.let { listener -> playback.requestId to listener }
        }
        invocation?.let { (targetRequestId, targetListener) ->
            dispatchForRequest(targetRequestId) { targetListener.start() }
        }
    }

    private fun completeSuccessfully(requestId: String?) {
        val invocation = synchronized(stateLock) {
            val playback = activePlayback ?: return
            if (!matchesRequestId(playback, requestId)) return
            if (!playback.startDelivered) return
            // The file is kept. Its path is null if no non-empty file was written.
            val audioFilePath = closeCurrentAudioFileLocked(playback, deleteFile = false)
            activePlayback = null
            ttsType = TTSType.IDLE
            playbackState = PlaybackState.IDLE
            resumeOnFocusGain = false
            speechEngine?.sendDirective(1001, "")
            abandonAudioFocusLocked()
            Triple(playback.requestId, playback.listener, audioFilePath)
        }
        // Never null here, because every null case has already returned inside the lock.
        invocation.let { (targetRequestId, targetListener, audioFilePath) ->
            targetListener?.let { listener -> dispatchForRequest(targetRequestId) { listener.stop(audioFilePath) } }
        }
    }

    /**
     * Unlike success, this does not require startDelivered, so failures before playback starts
     * also reach listener.error; the partial file is deleted.
     */
    private fun completeWithError(message: String, requestId: String?) {
        val invocation = synchronized(stateLock) {
            val playback = activePlayback ?: return
            if (!matchesRequestId(playback, requestId)) return
            closeCurrentAudioFileLocked(playback, deleteFile = true)
            activePlayback = null
            ttsType = TTSType.IDLE
            playbackState = PlaybackState.IDLE
            resumeOnFocusGain = false
            speechEngine?.sendDirective(1001, "")
            abandonAudioFocusLocked()
            playback.listener?.let { listener -> playback.requestId to listener }
        }
        invocation?.let { (targetRequestId, targetListener) ->
            dispatchForRequest(targetRequestId) { targetListener.error(message) }
        }
    }

    /**
     * Called only inside stateLock blocks. It sends no listener callback.
     */
    private fun clearActivePlaybackLocked(deleteAudioFile: Boolean) {
        activePlayback?.let { playback ->
            closeCurrentAudioFileLocked(playback, deleteAudioFile)
        }
        activePlayback = null
    }

    private fun closeCurrentAudioFileLocked(
        playback: ActivePlayback,
        deleteFile: Boolean,
    ): String? {
        // Flush and close failures are logged rather than thrown, and the stream reference is
        // cleared either way.
        val cleanupResult = runCatching {
            playback.outputStream?.run {
                flush()
                close()
            }
        }
        cleanupResult.exceptionOrNull()?.let { throwable ->
            Logger.error("语音合成 关闭音频文件失败: ${throwable.message}")
        }
        playback.outputStream = null

        val audioFile = playback.audioFile
        // Computed before any deletion. A missing or zero-byte file yields null.
        val validAudioFilePath = audioFile
            ?.takeIf { it.exists() && it.length() > 0L }
            ?.absolutePath

        if (deleteFile) {
            runCatching { audioFile?.delete() }
            playback.audioFile = null
            return null
        }
        return validAudioFilePath
    }

    private fun acquireAudioFocusLocked(): Boolean {
        // Returns false when audioManager is null.
        val granted = audioManager
            ?.requestAudioFocus(
                audioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        playbackNowAuthorized = granted
        return granted
    }

    private fun abandonAudioFocusLocked() {
        if (playbackNowAuthorized) {
            audioManager?.abandonAudioFocus(audioFocusChangeListener)
        }
        playbackNowAuthorized = false
    }

    private fun processFocusChange(focusChange: Int) {
        when (focusChange) {
            // Resumes only a pause caused by a transient loss; a gain with no such pause just
            // records that focus is held.
            AudioManager.AUDIOFOCUS_GAIN -> synchronized(stateLock) {
                Logger.error("语音合成 AUDIOFOCUS_GAIN, resume=$resumeOnFocusGain")
                playbackNowAuthorized = true
                if (resumeOnFocusGain && activePlayback != null) {
                    resumeOnFocusGain = false
                    playbackState = PlaybackState.PLAYING
                    speechEngine?.sendDirective(1501, "")
                }
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> synchronized(stateLock) {
                Logger.error("语音合成 AUDIOFOCUS_LOSS_TRANSIENT")
                if (activePlayback != null && playbackState == PlaybackState.PLAYING) {
                    resumeOnFocusGain = true
                    playbackState = PlaybackState.PAUSED
                    speechEngine?.sendDirective(1500, "")
                }
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                Logger.error("语音合成 AUDIOFOCUS_LOSS")
                // The helper takes stateLock itself.
                stopCurrentPlaybackForAudioFocusLoss()
            }

            else -> Unit
        }
    }

    private fun stopCurrentPlaybackForAudioFocusLoss() {
        val invocation = synchronized(stateLock) {
            // The flag is cleared first, so focus is not abandoned here. latestRequestId is kept,
            // so the error callback is still delivered.
            playbackNowAuthorized = false
            resumeOnFocusGain = false
            val playback = activePlayback ?: return
            closeCurrentAudioFileLocked(playback, deleteFile = true)
            activePlayback = null
            ttsType = TTSType.IDLE
            playbackState = PlaybackState.IDLE
            speechEngine?.sendDirective(2001, "")
            playback.listener?.let { listener -> playback.requestId to listener }
        }

        invocation?.let { (targetRequestId, targetListener) ->
            dispatchForRequest(targetRequestId) { targetListener.error("音频焦点已丢失，播报已停止") }
        }
    }

    /**
     * Called from the ttsType setter inside stateLock, so on the main thread the type listeners
     * run while stateLock is held.
     */
    private fun notifyPlaybackTypeListeners(playbackType: TTSType) {
        if (playbackTypeListeners.isEmpty()) return
        dispatchOnMain {
            for (listener in playbackTypeListeners) {
                listener.invoke(playbackType)
            }
        }
    }

    /**
     * Bypasses the latest-request check, because the failure belongs to the current call itself.
     */
    private fun notifyStartFailure(listener: SpeechAsrOrTtsListener?, message: String) {
        if (listener != null) {
            dispatchOnMain { listener.error(message) }
        }
    }

    private fun dispatchForRequest(requestId: String, action: () -> Unit) {
        dispatchOnMain { invokeIfLatest(action, requestId) }
    }

    private fun invokeIfLatest(action: () -> Unit, requestId: String?) {
        // Checked on the main thread when the callback runs. For example, if request A completes
        // and request B starts before the posted stop() runs, latestRequestId is B and A's
        // callback is dropped.
        val isLatestRequest = synchronized(stateLock) { latestRequestId == requestId }
        if (isLatestRequest) {
            action()
        }
    }

    private fun dispatchOnMain(action: () -> Unit) {
        // Runs inline when already on the main thread, and posts to the main looper otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
            return
        }
        mainHandler.post(action)
    }

    private fun matchesRequestId(playback: ActivePlayback, requestId: String?): Boolean {
        // An event with no request id applies to whichever request is active.
        return requestId == null || playback.requestId == requestId
    }

    private fun ByteArray.toRequestId(validLen: Int): String? {
        val raw = toMessage(validLen)
        if (raw.isBlank()) return null
        return runCatching {
            val json = JSONObject(raw)
            // Keys are tried in order, and optString yields an empty string for a missing key,
            // which the filter skips. For example, {"data":{"reqid":"x"}} gives "x". A non-JSON
            // payload gives null.
            sequenceOf(
                json.optString("request_id"),
                json.optString("requestId"),
                json.optString("reqid"),
                json.optString("req_id"),
                json.optJSONObject("data")?.optString("request_id"),
                json.optJSONObject("data")?.optString("reqid"),
            ).firstOrNull { !it.isNullOrBlank() }
        }.getOrNull()
    }

    private fun ByteArray.toMessage(validLen: Int): String {
        // Clamps the length to 0..size before decoding, so a bad len cannot throw.
        val safeLen = validLen.coerceIn(0, size)
        return String(this, 0, safeLen, Charsets.UTF_8)
    }
}

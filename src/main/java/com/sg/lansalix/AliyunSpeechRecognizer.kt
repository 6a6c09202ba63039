/*
 * Wraps a single NativeNui engine as a process-wide singleton that streams microphone PCM to a
 * remote speech recognition service and reports text through a caller-set Callback. start checks
 * the credentials and reuses or rebuilds the engine under lock when appKey or token change. It
 * then sets the recognition params and opens a dialog. From then on the engine pulls audio from
 * the internal recorder through onNuiNeedAudioData and pushes events into nuiCallback, which
 * forwards text, errors and volume. Every ending path reaches endRecognition, and the lock guards
 * initialize, start, finish and close, while the engine callbacks read and write the @Volatile
 * fields without it.
 */
package com.sg.lansalix

import android.Manifest
import android.content.Context
import android.provider.Settings
import androidx.annotation.RequiresPermission
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.Constants.NuiEvent
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.sg.lansalix.recorder.AudioRecorderManager
import java.io.Closeable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

/**
 * 阿里云实时语音识别封装。
 *
 * [start] 会按需完成 NativeNui 初始化；appKey 与 token 用于初始化参数和识别参数，
 * token 另用于每次启动识别时的 tokenParams。
 *
 * 录音由内部 [AudioRecorderManager] 提供，通过 NUI 回调填充音频数据。
 */
class AliyunSpeechRecognizer private constructor(
    context: Context,
) : Closeable {

    /**
     * onResult gets false for partial text and true for final or sentence-end text; onStop fires
     * only when endRecognition sees a running session.
     */
    data class Callback(
        val onResult: (String, Boolean) -> Unit,
        val onError: (String) -> Unit,
        val onStart: () -> Unit,
        val onStop: () -> Unit,
        val onVolume: (Float) -> Unit,
    )

    private val workspace = NuiWorkspace(context)
    /**
     * A null or blank ANDROID_ID falls back to a random UUID, made once per instance and sent as
     * device_id in the init params.
     */
    private val deviceId: String = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID,
    ).orEmpty().ifBlank { UUID.randomUUID().toString() }

    // 内置录音管理器，采样率与识别参数一致
    private val recorder = AudioRecorderManager(SAMPLE_RATE)

    /**
     * Serialises initialize, start, finish and close; the companion's singleton lock is a
     * different monitor.
     */
    private val lock = Any()
    /**
     * The engine is reused only while appKey and token equal the two cached values below; all
     * three are cleared together.
     */
    @Volatile private var nativeNui: NativeNui? = null
    @Volatile private var initializedAppKey: String? = null
    @Volatile private var initializedToken: String? = null
    /**
     * Read at each event rather than captured, so setCallback or clearCallback affects the next
     * event; close also nulls it.
     */
    @Volatile private var callback: Callback? = null

    /** 当前是否正在识别 */
    @Volatile
    @get:JvmName("isRecognizingNow")
    var isRecognizing: Boolean = false
        /**
         * True from just before startDialog until endRecognition, cancelPreviousLocked or close
         * clears it; the JVM getter is renamed so it does not clash with the isRecognizing()
         * function.
         */
        private set

    /** The form the keyboard calls. */
    fun isRecognizing(): Boolean = isRecognizing

    /**
     * Passed to NativeNui.initialize; its methods are invoked by the engine and never take the
     * lock.
     */
    private val nuiCallback: INativeNuiCallback = object : INativeNuiCallback {
        override fun onNuiEventCallback(
            event: NuiEvent,
            resultCode: Int,
            arg2: Int,
            kwsResult: KwsResult?,
            asrResult: AsrResult?,
        ) {
            when (event) {
                NuiEvent.EVENT_ASR_PARTIAL_RESULT -> {
                    // A null asrResult is reported as an empty partial string.
                    callback?.onResult?.invoke(asrResult?.asrResult.orEmpty(), false)
                }

                // Both events are treated as final text; with intermediate results enabled,
                // partial events precede them.
                NuiEvent.EVENT_ASR_RESULT,
                NuiEvent.EVENT_SENTENCE_END -> {
                    callback?.onResult?.invoke(asrResult?.asrResult.orEmpty(), true)
                }

                NuiEvent.EVENT_TRANSCRIBER_COMPLETE -> {
                    // Normal end of a stop(): this is where a graceful session clears
                    // isRecognizing and fires onStop.
                    endRecognition()
                }

                NuiEvent.EVENT_ASR_ERROR,
                NuiEvent.EVENT_VAD_TIMEOUT,
                NuiEvent.EVENT_ONESHOT_TIMEOUT,
                NuiEvent.EVENT_DIALOG_ERROR -> {
                    // Uses the recognised text, then the raw response, then the code; with both
                    // blank and resultCode 10 the message is "语音识别失败：10".
                    val message = asrResult?.asrResult?.takeIf { it.isNotBlank() }
                        ?: asrResult?.allResponse?.takeIf { it.isNotBlank() }
                        ?: "语音识别失败：$resultCode"
                    callback?.onError?.invoke(message)
                    endRecognition()
                }

                NuiEvent.EVENT_MIC_ERROR -> {
                    callback?.onError?.invoke("未获取到录音数据，请检查麦克风权限")
                    endRecognition()
                }

                else -> Unit
            }
        }

        // Returns the byte count from recorder.read; a null buffer yields 0 bytes.
        override fun onNuiNeedAudioData(buffer: ByteArray?, len: Int): Int {
            // NUI 需要音频数据时，从内置录音器读取
            return if (buffer != null) recorder.read(buffer, len) else 0
        }

        // The engine's audio channel state drives the recorder, so recording starts only once the
        // dialog opens the channel.
        override fun onNuiAudioStateChanged(state: com.alibaba.idst.nui.Constants.AudioState) {
            when (state) {
                com.alibaba.idst.nui.Constants.AudioState.STATE_OPEN -> {
                    // 音频通道已准备就绪，启动录音
                    recorder.startRecording()
                }
                com.alibaba.idst.nui.Constants.AudioState.STATE_CLOSE -> {
                    // 音频通道关闭，停止录音
                    recorder.stopRecording()
                }
                com.alibaba.idst.nui.Constants.AudioState.STATE_PAUSE -> {
                    recorder.pause()
                }
            }
        }

        override fun onNuiAudioRMSChanged(value: Float) {
            callback?.onVolume?.invoke(value)
        }

        // Voiceprint events are ignored.
        override fun onNuiVprEventCallback(event: com.alibaba.idst.nui.Constants.NuiVprEvent) = Unit
    }

    fun setCallback(
        onResult: (String, Boolean) -> Unit,
        onError: (String) -> Unit,
        onStart: () -> Unit = { },
        onStop: () -> Unit = { },
        onVolume: (Float) -> Unit = { },
    ) {
        // Replaces all five handlers at once; omitted ones become no-ops.
        callback = Callback(onResult, onError, onStart, onStop, onVolume)
    }

    /**
     * Runs the same cached initialisation as start, on the IO dispatcher.
     */
    suspend fun initialize(appKey: String, token: String): Result<Unit> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            initializeLocked(appKey, token)
        }
    }

    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    suspend fun start(appKey: String, token: String): Result<Unit> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            when {
                // Blank values are rejected before a running session is cancelled, so a bad call
                // leaves the current session untouched.
                appKey.isBlank() -> return@withContext failure("方言 appKey 不能为空")
                token.isBlank() -> return@withContext failure("语音识别 token 不能为空")
            }

            // 识别进行中时取消前次任务
            if (isRecognizing) cancelPreviousLocked()

            // Must follow the cancel above, because initializeLocked refuses to switch credentials
            // while isRecognizing is true.
            initializeLocked(appKey, token).getOrElse { return@withContext Result.failure(it) }

            val instance = nativeNui ?: return@withContext failure("语音识别尚未初始化")

            // A thrown exception or a non-zero code both fail here with isRecognizing still false,
            // so no onStop fires.
            val paramsCode = runCatching { instance.setParams(buildRecognitionParams(appKey, token)) }
                .getOrElse { return@withContext Result.failure(it) }
            if (paramsCode != SUCCESS) {
                return@withContext failure("设置语音识别参数失败：$paramsCode")
            }

            // Set before startDialog so that endRecognition on a failed start sees a running
            // session and fires onStop.
            isRecognizing = true

            runCatching {
                instance.startDialog(Constants.VadMode.TYPE_P2T, buildTokenParams(token))
            }.fold(
                onSuccess = { code ->
                    if (code == SUCCESS) {
                        callback?.onStart?.invoke()
                        Result.success(Unit)
                    } else {
                        endRecognition()
                        failure("启动语音识别失败：$code")
                    }
                },
                onFailure = {
                    endRecognition()
                    Result.failure(it)
                },
            )
        }
    }

    /**
     * Asks the engine to finish gracefully; on success isRecognizing stays true until
     * EVENT_TRANSCRIBER_COMPLETE or an error event ends it.
     */
    suspend fun stop(): Result<Unit> = finish(cancel = false)

    /**
     * Cancels the dialog and ends the session locally at once.
     */
    suspend fun cancel(): Result<Unit> = finish(cancel = true)

    /** Ends any session, then releases the engine; a later start initialises it again. */
    suspend fun destroyInStandardOrder() {
        // cancel runs first so onStop reaches the callback before close nulls it.
        cancel()
        close()
    }

    fun clearCallback() {
        callback = null
    }

    /** 是否已完成初始化 */
    val isInitialized: Boolean get() = nativeNui != null

    // ---- 内部工具 ----

    private fun initializeLocked(appKey: String, token: String): Result<Unit> {
        // Checked again here because initialize reaches this path without start's checks.
        when {
            appKey.isBlank() -> return failure("方言 appKey 不能为空")
            token.isBlank() -> return failure("语音识别 token 不能为空")
        }

        // Same credentials and a live engine: nothing to do.
        if (nativeNui != null && appKey == initializedAppKey && token == initializedToken) {
            return Result.success(Unit)
        }

        if (isRecognizing) {
            return failure("语音识别进行中，无法切换 appKey 或 token")
        }

        // A workspace failure is rethrown as IllegalStateException, keeping its message or a
        // fallback.
        runCatching { workspace.prepare() }.getOrElse { error ->
            return Result.failure(
                IllegalStateException(error.message ?: "准备 NUI workspace 失败", error),
            )
        }

        // Fields are cleared before the old engine is released, so a failed release leaves no
        // half-valid cache and the next call starts fresh.
        val previous = nativeNui
        nativeNui = null
        initializedAppKey = null
        initializedToken = null

        // 释放录音管理器
        recorder.close()

        // 释放旧实例
        runCatching { previous?.release() }.onFailure { return Result.failure(it) }

        // Tracks the new engine so it is released when initialize throws or returns a non-zero
        // code.
        var candidate: NativeNui? = null
        return runCatching {
            val instance = NativeNui().also { candidate = it }
            val code = instance.initialize(
                nuiCallback,
                buildInitParams(appKey, token),
                com.alibaba.idst.nui.Constants.LogLevel.LOG_LEVEL_ERROR,
                false,
            )
            // A non-zero code throws inside runCatching and becomes the returned failure.
            check(code == SUCCESS) { "初始化语音识别失败：$code" }
            // The cache is filled only after a successful initialize.
            nativeNui = instance
            initializedAppKey = appKey
            initializedToken = token
        }.onFailure {
            runCatching { candidate?.release() }
        }
    }

    /**
     * Engine-level settings; the workspace path comes from NuiWorkspace, and no WAV copy is saved.
     */
    private fun buildInitParams(appKey: String, token: String): String = JsonObject().apply {
        addProperty("app_key", appKey)
        addProperty("token", token)
        addProperty("device_id", deviceId)
        addProperty("url", SERVICE_URL)
        addProperty("workspace", workspace.directory.absolutePath)
        addProperty("save_wav", false)
        addProperty("service_mode", "1")
    }.toString()

    /**
     * Per-dialog settings; enable_intermediate_result produces the partial events, and sample_rate
     * matches the recorder's rate.
     */
    private fun buildRecognitionParams(appKey: String, token: String): String = JsonObject().apply {
        addProperty("app_key", appKey)
        addProperty("token", token)
        add("nls_config", JsonObject().apply {
            addProperty("enable_intermediate_result", true)
            addProperty("enable_punctuation_prediction", true)
            addProperty("enable_inverse_text_normalization", true)
            addProperty("max_sentence_silence", 800)
            addProperty("enable_words", false)
            addProperty("sample_rate", SAMPLE_RATE)
            addProperty("sr_format", "pcm")
        })
        addProperty("service_type", 4)
    }.toString()

    private fun buildTokenParams(token: String): String = JsonObject().apply {
        addProperty("token", token)
    }.toString()

    /**
     * Clears the flag directly without onStop; cancelDialog failures are ignored.
     */
    private fun cancelPreviousLocked() {
        recorder.stopRecording()

        val instance = nativeNui ?: run { isRecognizing = false; return }
        runCatching { instance.cancelDialog() }
        isRecognizing = false
    }

    private suspend fun finish(cancel: Boolean): Result<Unit> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            // Idle means success, so repeated stop or cancel calls are harmless.
            if (!isRecognizing) return@withContext Result.success(Unit)

            // Recording stops before the engine is told to end.
            recorder.stopRecording()

            val instance = nativeNui ?: return@withContext failure("语音识别尚未初始化")

            // A non-zero code or an exception ends the session locally for both paths.
            runCatching {
                if (cancel) instance.cancelDialog() else instance.stopDialog()
            }.fold(
                onSuccess = { code ->
                    if (cancel) endRecognition()
                    if (code == SUCCESS) Result.success(Unit)
                    else {
                        endRecognition()
                        failure(if (cancel) "取消语音识别失败：$code" else "停止语音识别失败：$code")
                    }
                },
                onFailure = {
                    endRecognition()
                    Result.failure(it)
                },
            )
        }
    }

    /**
     * onStop fires only on a true-to-false change, so an error event followed by another ending
     * path reports onStop once.
     */
    private fun endRecognition() {
        val wasRecognizing = isRecognizing
        isRecognizing = false
        recorder.stopRecording()
        if (wasRecognizing) callback?.onStop?.invoke()
    }

    private fun failure(message: String): Result<Unit> = Result.failure(IllegalStateException(message))

    /**
     * Releases the engine but keeps this object, so a later start rebuilds it; no onStop is sent,
     * and release errors are ignored.
     */
    override fun close() {
        synchronized(lock) {
            recorder.close()
            runCatching { nativeNui?.release() }
            nativeNui = null
            initializedAppKey = null
            initializedToken = null
            isRecognizing = false
            callback = null
        }
    }

    companion object {
        private const val SERVICE_URL = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
        /**
         * Shared by the recorder and the nls_config sample_rate.
         */
        private const val SAMPLE_RATE = 16_000
        /**
         * Return code that every engine call is compared against.
         */
        private const val SUCCESS = 0

        @Volatile
        private var instance: AliyunSpeechRecognizer? = null

        /** 获取当前实例，未创建则返回 null */
        fun currentInstance(): AliyunSpeechRecognizer? = instance

        /** 获取全局单例实例，不存在时创建 */
        fun getInstance(context: Context): AliyunSpeechRecognizer = instance ?: synchronized(this) {
            // Double-checked creation keeps the application context rather than the caller's
            // context.
            instance ?: AliyunSpeechRecognizer(context.applicationContext).also {
                instance = it
            }
        }

        /** 释放全局单例实例 */
        fun releaseInstance() {
            // Closes and drops the singleton; the next getInstance builds a fresh object.
            synchronized(this) {
                instance?.close()
                instance = null
            }
        }
    }
}

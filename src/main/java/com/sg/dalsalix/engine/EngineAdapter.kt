/*
 * EngineAdapter is a process-wide adapter between the keyboard UI, a text IME engine and a
 * handwriting recognition engine. The IME engine is built and initialized on a single background
 * thread, and the result is posted back through mainHandler. A generation counter lets stale
 * completions be discarded. Keys typed during that window go into pendingInput, are shown as a
 * provisional CREATED state and are replayed into the engine once it is ready. Handwriting model
 * preparation runs with delayed retries and a re-prepare on network recovery, and recognition
 * results temporarily replace the engine's candidates. Engine and model state reach observers
 * through two StateFlows, while the mutable fields themselves are read and written without locks.
 */
package com.sg.dalsalix.engine

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.sg.dalnezo.engine.ImeEngine
import com.sg.dalnezo.engine.ImeEngineConfig
import com.sg.dalnezo.engine.ImeEngineFactory
import com.sg.dalnezo.engine.ImeEngineListener
import com.sg.dalnezo.engine.ImeEngineStatus
import com.sg.dalnezo.engine.ImeError
import com.sg.dalnezo.engine.ImeInputMode
import com.sg.dalnezo.engine.ImeState
import com.sg.dalnezo.engine.handwriting.Cancellable
import com.sg.dalnezo.engine.handwriting.EngineResult
import com.sg.dalnezo.engine.handwriting.HandwritingEngine
import com.sg.dalnezo.engine.handwriting.HandwritingInk
import com.sg.dalnezo.engine.handwriting.HandwritingRecognition
import com.sg.dalnezo.engine.handwriting.InkPoint
import com.sg.dalnezo.engine.handwriting.InkStroke
import com.sg.dalnezo.engine.handwriting.WritingContext
import com.sg.beldelix.Logger
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object EngineAdapter {

    private const val HANDWRITING_LANGUAGE_TAG = "zh-Hans"
    private const val TAG = "EngineAdapter"
    /**
     * One sentinel is used for both coordinates in the track array: an x of -1 closes a stroke,
     * and y being -1 as well ends parsing.
     */
    private const val STROKE_END_MARKER = -1

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single worker serializes initialization runs; the daemon flag keeps this thread from
     * holding the process open.
     */
    private val initializationExecutor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "ime-engine-initializer").apply { isDaemon = true }
    }
    /**
     * Holds keystrokes typed while the engine is still initializing; completeInitialization drains
     * them into the engine before it is published.
     */
    private val pendingInput = EngineInitializationBuffer()
    private var engine: ImeEngine? = null
    private var requestedMode = ImeInputMode.PINYIN_26
    private var requestedLearningEnabled = true
    /**
     * Incremented by each init and by destroy; a background completion carries the value it
     * started with and is ignored if that no longer matches.
     */
    private var initializationGeneration = 0L
    private var engineInitializing = false
    private var initializationFuture: Future<*>? = null
    private var handwritingEngine: HandwritingEngine? = null
    private var handwritingPreparing = false
    private var handwritingReady = false
    /**
     * Prepare and recognition requests use separate counters, so a new recognition never
     * invalidates an in-flight model download or the reverse.
     */
    private var handwritingPrepareGeneration = 0L
    private var handwritingGeneration = 0L
    private var handwritingPrepareRequest: Cancellable = Cancellable.NONE
    private var handwritingRecognitionRequest: Cancellable = Cancellable.NONE
    private var handwritingFailureCount = 0
    /**
     * Kept so the pending delayed retry can be removed from mainHandler before another one is
     * scheduled.
     */
    private var handwritingRetryRunnable: Runnable? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Networks last reported with both INTERNET and VALIDATED capabilities; only the change from
     * empty to non-empty triggers a model retry.
     */
    private val usableNetworks = mutableSetOf<android.net.Network>()

    /**
     * While non-empty these override the engine's candidates in candidates, and they disable
     * hasMoreCandidates.
     */
    private var handwritingCandidates: List<String> = emptyList()

    /**
     * Last chosen candidate, handed out once by getCommitText.
     */
    private var lastCandidateText: String? = null

    private val _stateFlow = MutableStateFlow<ImeState?>(null)
    val stateFlow: StateFlow<ImeState?> = _stateFlow

    private val _handwritingModelState = MutableStateFlow(HandwritingModelState())
    val handwritingModelState: StateFlow<HandwritingModelState> = _handwritingModelState

    /**
     * Attached only after buffered input has been drained, so from then on every engine state
     * change is mirrored into stateFlow.
     */
    private val engineListener = object : ImeEngineListener {
        override fun onInitialized(state: ImeState) {
            Logger.info(TAG, "Engine initialized asynchronously: mode=${state.mode}")
            _stateFlow.value = state
        }

        override fun onStateChanged(state: ImeState) {
            _stateFlow.value = state
        }

        override fun onError(error: ImeError) {
            Logger.error("[EngineAdapter] Engine error: ${error.message}")
        }
    }

    /**
     * A second call while an engine exists or is being built does nothing. Each accepted call
     * takes a new generation, for example 1 on first start and 3 after one destroy, and clears any
     * stale buffer before showing the empty provisional state.
     */
    fun init(context: Context) {
        if (engine != null || engineInitializing) return
        val appContext = context.applicationContext
        val generation = ++initializationGeneration
        engineInitializing = true
        pendingInput.clear()
        publishPendingState()
        Logger.info(TAG, "Scheduling source IME engine initialization")
        // Runs on the initializer thread; the engine and its state are handed back to the main
        // thread rather than assigned here.
        initializationFuture = initializationExecutor.submit {
            var createdEngine: ImeEngine? = null
            try {
                val dataProvider = DynamicImeLexiconProvider()
                val learningStore = MmkvCandidateLearningStore()
                val newEngine = ImeEngineFactory.create(
                    appContext,
                    ImeEngineConfig(
                        512,
                        "ime/pinyin_lexicon.tsv",
                        "ime/associations.tsv",
                        learningStore,
                        dataProvider,
                        "ime/pinyin_extended_lexicon.tsv",
                        64,
                    ),
                )
                createdEngine = newEngine
                newEngine.initialize()
                val state = newEngine.state
                mainHandler.post { completeInitialization(generation, newEngine, state) }
            } catch (error: Exception) {
                // An engine that was created but failed in initialize is closed here, because it
                // never reaches completeInitialization.
                createdEngine?.close()
                mainHandler.post { failInitialization(generation, error) }
            }
        }
    }

    /**
     * Routes a key to the live engine, or buffers it while initialization is running; with
     * neither, the key is dropped. Any key dismisses shown handwriting candidates first.
     */
    fun inputKey(key: Char) {
        clearHandwritingCandidates()
        engine?.let { it.inputKey(key); return }
        if (engineInitializing) {
            // A false return means the buffer refused the key; the provisional state is still
            // republished so the UI matches the buffer.
            if (!pendingInput.input(key)) {
                Logger.error("[EngineAdapter] Ignoring input while initialization buffer is full")
            }
            publishPendingState()
        }
    }

    /**
     * When handwriting candidates are shown, the first backspace only dismisses them and does not
     * reach the engine or the buffer.
     */
    fun backspace() {
        if (handwritingCandidates.isNotEmpty()) {
            clearHandwritingCandidates()
            return
        }
        engine?.let { it.backspace(); return }
        if (engineInitializing) {
            pendingInput.backspace()
            publishPendingState()
        }
    }

    fun selectCandidate(text: String) {
        Logger.info(TAG, "Select candidate: $text")
        // Recorded before the handwriting check, so a handwriting pick can still be committed
        // through getCommitText even though the engine never sees it.
        lastCandidateText = text
        if (handwritingCandidates.contains(text)) {
            clearHandwritingCandidates()
            return
        }
        engine?.selectCandidate(text)
    }

    fun selectPinyin(pinyin: String) {
        engine?.selectPinyin(pinyin)
    }

    fun clear() {
        lastCandidateText = null
        clearHandwritingCandidates()
        engine?.let { it.clear(); return }
        pendingInput.clear()
        if (engineInitializing) publishPendingState()
    }

    /**
     * Remembered so that completeInitialization can apply it to an engine that is not ready yet.
     */
    fun setLearningEnabled(enabled: Boolean) {
        requestedLearningEnabled = enabled
        engine?.setLearningEnabled(enabled)
    }

    fun switchMode(mode: ImeInputMode) {
        requestedMode = mode
        clearHandwritingCandidates()
        Logger.info(TAG, "Switch mode: $mode")
        engine?.let { it.switchMode(mode); return }
        // Buffered keys are discarded because they were typed for the previous mode; requestedMode
        // is applied when initialization completes.
        pendingInput.clear()
        if (engineInitializing) publishPendingState()
    }

    /**
     * Has no effect while handwriting candidates are shown, because hasMoreCandidates is then
     * false.
     */
    fun loadMoreCandidates() {
        if (hasMoreCandidates) engine?.loadMoreCandidates()
    }

    fun loadAllCandidates() {
        if (hasMoreCandidates) engine?.loadAllCandidates()
    }

    fun destroy() {
        Logger.info(TAG, "Destroying source IME engine")
        // Bumping the generations makes any init completion or handwriting result still in flight
        // a no-op when it arrives.
        initializationGeneration++
        engineInitializing = false
        // cancel(true) may interrupt the worker, but a completion it already posted is still
        // stopped by the generation bump above.
        initializationFuture?.cancel(true)
        initializationFuture = null
        pendingInput.clear()
        handwritingGeneration++
        handwritingRecognitionRequest.cancel()
        handwritingPrepareGeneration++
        handwritingPrepareRequest.cancel()
        handwritingPreparing = false
        cancelHandwritingRetry()
        networkCallback?.let { callback ->
            runCatching { connectivityManager?.unregisterNetworkCallback(callback) }
        }
        networkCallback = null
        connectivityManager = null
        usableNetworks.clear()
        engine?.close()
        engine = null
        lastCandidateText = null
        clearHandwritingCandidates()
        _stateFlow.value = null
    }

    /**
     * Reading the text consumes it: a second call returns null until another candidate is
     * selected.
     */
    fun getCommitText(): String? {
        val text = lastCandidateText
        lastCandidateText = null
        return text
    }

    val candidates: List<String>
        get() = if (handwritingCandidates.isNotEmpty()) {
            handwritingCandidates
        } else {
            currentState?.candidates?.map { it.text } ?: emptyList()
        }

    val rawInput: String
        get() = currentState?.rawInput ?: ""

    val compositionText: String
        get() = currentState?.compositionText ?: ""

    val currentState: ImeState?
        get() = _stateFlow.value

    val isInitializing: Boolean
        get() = engineInitializing

    /**
     * During initialization the engine has no state yet, so buffered keys count as input.
     */
    val hasInput: Boolean
        get() = currentState?.hasInput == true || (engineInitializing && pendingInput.hasInput)

    val hasMoreCandidates: Boolean
        get() = handwritingCandidates.isEmpty() && currentState?.hasMoreCandidates == true

    fun canCommit(): Boolean = lastCandidateText != null

    val isPredicting: Boolean
        get() = currentState?.isPredicting == true

    /**
     * The prepare result is always applied through mainHandler.post. When this runs on the main
     * thread it therefore returns true only if the model was already ready before the call. A
     * thrown error marks handwriting UNAVAILABLE and cancels any pending retry.
     */
    fun initHandwriting(context: Context): Boolean = runCatching {
        ensureHandwritingEngine(context.applicationContext)
        prepareHandwriting()
        handwritingReady
    }.getOrElse { error ->
        markHandwritingUnavailable(error)
        Logger.error("[EngineAdapter] Unable to initialize ML Kit handwriting: ${error.message}")
        false
    }

    fun preloadHandwritingModel(context: Context) {
        // Engine creation, network registration and preparation touch main-thread-only fields, so
        // they are posted when called from another thread.
        runOnMainThread {
            ensureHandwritingEngine(context.applicationContext)
            prepareHandwriting()
        }
    }

    fun retryHandwritingModel() {
        runOnMainThread {
            if (handwritingEngine == null) return@runOnMainThread
            // A manual retry starts the failure count again from zero and replaces any scheduled
            // retry with an immediate forced prepare.
            handwritingFailureCount = 0
            cancelHandwritingRetry()
            prepareHandwriting(force = true)
        }
    }

    fun recognizeHandwriting(
        tracks: ShortArray,
        width: Int,
        height: Int,
        onCandidatesChanged: () -> Unit,
    ) {
        // Unparseable or empty tracks clear the candidates and notify the caller, with no
        // recognition request.
        val ink = parseLegacyTracks(tracks)
        if (ink == null) {
            clearHandwritingCandidates()
            onCandidatesChanged()
            return
        }
        // While the model is not ready the caller gets an empty list at once, and preparation is
        // started if none is running.
        if (!handwritingReady) {
            clearHandwritingCandidates()
            onCandidatesChanged()
            prepareHandwriting()
            return
        }
        // Bumping the generation before cancelling means the result of the previous request is
        // ignored even if its callback has already been posted.
        val generation = ++handwritingGeneration
        handwritingRecognitionRequest.cancel()
        // The generation is already bumped, so with no engine any earlier result is still dropped.
        val localEngine = handwritingEngine ?: return
        handwritingRecognitionRequest = localEngine.recognize(
            ink,
            WritingContext(
                languageTag = HANDWRITING_LANGUAGE_TAG,
                writingAreaWidth = width.toFloat(),
                writingAreaHeight = height.toFloat(),
                maxCandidates = 16,
            ),
        ) { result ->
            postHandwritingRecognitionResult(generation, result, onCandidatesChanged)
        }
    }

    /**
     * The engine is created once, but network registration is attempted on every call; it returns
     * early after the first success.
     */
    private fun ensureHandwritingEngine(context: Context) {
        if (handwritingEngine == null) {
            handwritingEngine = ImeEngineFactory.createHandwritingEngine(
                context.applicationContext,
                HANDWRITING_LANGUAGE_TAG,
            )
        }
        registerNetworkCallback(context.applicationContext)
    }

    private fun prepareHandwriting(force: Boolean = false) {
        val localEngine = handwritingEngine ?: return
        // Nothing happens once the model is ready. An in-flight prepare blocks a new one unless
        // force is set, in which case the old request is cancelled and its result discarded by the
        // new generation.
        if (handwritingReady || (handwritingPreparing && !force)) return
        cancelHandwritingRetry()
        if (force && handwritingPreparing) handwritingPrepareRequest.cancel()
        handwritingPreparing = true
        val generation = ++handwritingPrepareGeneration
        _handwritingModelState.value = HandwritingModelState(
            status = HandwritingModelStatus.DOWNLOADING,
            retryCount = handwritingFailureCount,
        )
        handwritingPrepareRequest = localEngine.prepare { result ->
            postHandwritingPrepareResult(generation, result)
        }
    }

    private fun postHandwritingPrepareResult(
        generation: Long,
        result: EngineResult<*>,
    ) {
        mainHandler.post { applyHandwritingPrepareResult(generation, result) }
    }

    /**
     * Stale results from a cancelled or superseded prepare are ignored. A success clears the
     * failure count, and a failure leaves handwritingReady false and schedules a retry.
     */
    private fun applyHandwritingPrepareResult(
        generation: Long,
        result: EngineResult<*>,
    ) {
        if (generation != handwritingPrepareGeneration) return
        handwritingPreparing = false
        when (result) {
            is EngineResult.Success -> {
                handwritingReady = true
                handwritingFailureCount = 0
                _handwritingModelState.value = HandwritingModelState(HandwritingModelStatus.READY)
                Logger.error("ML Kit handwriting model is ready")
            }
            is EngineResult.Failure -> {
                Logger.error("[EngineAdapter] ML Kit model preparation failed: ${result.error.message}")
                scheduleHandwritingRetry(result.error.message)
            }
        }
    }

    private fun scheduleHandwritingRetry(message: String?) {
        // The count is capped one below Int.MAX_VALUE so the increment cannot overflow.
        // nextRetryAtMillis is on the elapsedRealtime clock, for example 10000 + delay.
        handwritingFailureCount = (handwritingFailureCount + 1).coerceAtMost(Int.MAX_VALUE - 1)
        val delayMs = handwritingRetryDelayMillis(handwritingFailureCount)
        val nextAttemptAtMs = SystemClock.elapsedRealtime() + delayMs
        _handwritingModelState.value = HandwritingModelState(
            status = HandwritingModelStatus.RETRY_SCHEDULED,
            retryCount = handwritingFailureCount,
            nextRetryAtMillis = nextAttemptAtMs,
            errorMessage = message,
        )
        // The retry forces a prepare, and prepareHandwriting cancels this runnable reference
        // before it starts.
        val retry = Runnable { prepareHandwriting(force = true) }
        handwritingRetryRunnable = retry
        mainHandler.postDelayed(retry, delayMs)
    }

    private fun cancelHandwritingRetry() {
        handwritingRetryRunnable?.let(mainHandler::removeCallbacks)
        handwritingRetryRunnable = null
    }

    private fun registerNetworkCallback(context: Context) {
        // The fields below are set only after registration succeeds, so a failed registration is
        // tried again on the next call.
        if (networkCallback != null) return
        // If the service is unavailable nothing is stored, so the next call tries again.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: android.net.Network,
                capabilities: NetworkCapabilities,
            ) {
                // A network counts only when it both offers internet and has been validated;
                // anything else removes it from usableNetworks.
                val usable = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                mainHandler.post { updateNetworkUsability(network, usable) }
            }

            override fun onLost(network: android.net.Network) {
                mainHandler.post { usableNetworks.remove(network) }
            }
        }
        runCatching {
            manager.registerDefaultNetworkCallback(callback)
            connectivityManager = manager
            networkCallback = callback
        }.onFailure { error ->
            Logger.error("[EngineAdapter] Unable to monitor network recovery: ${error.message}")
        }
    }

    /**
     * Example: the set is empty, network A becomes usable and the model is neither ready nor
     * preparing. The failure count resets and a forced prepare starts. If network B is added
     * later, nothing happens, because the set was already non-empty.
     */
    private fun updateNetworkUsability(network: android.net.Network, usable: Boolean) {
        val hadUsableNetwork = usableNetworks.isNotEmpty()
        if (usable) usableNetworks.add(network) else usableNetworks.remove(network)
        if (!hadUsableNetwork && usableNetworks.isNotEmpty() && !handwritingReady && !handwritingPreparing) {
            Logger.info(TAG, "Network recovered; retrying ML Kit handwriting model")
            handwritingFailureCount = 0
            prepareHandwriting(force = true)
        }
    }

    private fun postHandwritingRecognitionResult(
        generation: Long,
        result: EngineResult<HandwritingRecognition>,
        onCandidatesChanged: () -> Unit,
    ) {
        mainHandler.post { applyHandwritingRecognitionResult(generation, result, onCandidatesChanged) }
    }

    private fun applyHandwritingRecognitionResult(
        generation: Long,
        result: EngineResult<HandwritingRecognition>,
        onCandidatesChanged: () -> Unit,
    ) {
        // Only the newest recognition request may change the candidates; a failure shows an empty
        // list rather than keeping old candidates.
        if (generation != handwritingGeneration) return
        handwritingCandidates = when (result) {
            is EngineResult.Success -> result.value.candidates.map { it.text }
            is EngineResult.Failure -> {
                Logger.error("[EngineAdapter] ML Kit recognition failed: ${result.error.message}")
                emptyList()
            }
        }
        onCandidatesChanged()
    }

    private fun clearHandwritingCandidates() {
        handwritingCandidates = emptyList()
    }

    /**
     * Runs on the main thread with a finished engine. An engine from an old generation, or one
     * arriving after destroy, is closed and discarded. A non-READY status is published with the
     * requested mode and the engine is closed. Otherwise the requested mode and learning flag are
     * applied and buffered keys are replayed before the engine becomes current.
     */
    private fun completeInitialization(
        generation: Long,
        initializedEngine: ImeEngine,
        initializedState: ImeState,
    ) {
        if (generation != initializationGeneration || !engineInitializing) {
            initializedEngine.close()
            return
        }
        initializationFuture = null
        if (initializedState.status != ImeEngineStatus.READY) {
            engineInitializing = false
            pendingInput.clear()
            _stateFlow.value = initializedState.copy(mode = requestedMode)
            initializedEngine.close()
            Logger.error("[EngineAdapter] Source IME engine initialization failed")
            return
        }
        try {
            initializedEngine.switchMode(requestedMode)
            initializedEngine.setLearningEnabled(requestedLearningEnabled)
            pendingInput.drainTo(initializedEngine)
            // Assigned only after the replay succeeds, so inputKey keeps buffering until the
            // engine holds every earlier key.
            engine = initializedEngine
            initializedEngine.setListener(engineListener)
            engineInitializing = false
        } catch (error: Exception) {
            // If setListener throws after the assignment, the half-published engine is withdrawn
            // before it is closed.
            if (engine === initializedEngine) engine = null
            initializedEngine.close()
            failInitialization(generation, error)
        }
    }

    private fun failInitialization(generation: Long, error: Throwable) {
        // The same stale check as completion, so a failure from an old run cannot overwrite newer
        // state.
        if (generation != initializationGeneration || !engineInitializing) return
        initializationFuture = null
        engineInitializing = false
        pendingInput.clear()
        _stateFlow.value = ImeState(
            status = ImeEngineStatus.FAILED,
            mode = requestedMode,
        )
        Logger.error("[EngineAdapter] Source IME engine initialization failed: ${error.message}")
    }

    /**
     * Shows buffered keys as both raw input and composition under CREATED status, so the UI echoes
     * typing before the engine exists.
     */
    private fun publishPendingState() {
        val text = pendingInput.rawInput()
        _stateFlow.value = ImeState(
            status = ImeEngineStatus.CREATED,
            mode = requestedMode,
            rawInput = text,
            compositionText = text,
        )
    }

    private fun markHandwritingUnavailable(error: Throwable) {
        handwritingReady = false
        handwritingPreparing = false
        cancelHandwritingRetry()
        _handwritingModelState.value = HandwritingModelState(
            status = HandwritingModelStatus.UNAVAILABLE,
            retryCount = handwritingFailureCount,
            errorMessage = error.message,
        )
    }

    private fun runOnMainThread(block: () -> Unit) {
        // Runs inline when already on the main looper, which keeps calls from the main thread
        // synchronous.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    // Tracks are x,y pairs; an x of -1 ends the current stroke, and a -1,-1 pair ends the input.
    private fun parseLegacyTracks(tracks: ShortArray): HandwritingInk? {
        // Fewer than two values cannot hold even one x,y pair.
        if (tracks.size < 2) return null
        val strokes = mutableListOf<InkStroke>()
        var points = mutableListOf<InkPoint>()
        // Points get increasing timestamps, one millisecond apart, starting from the wall clock,
        // which gives them a strict order.
        var time = System.currentTimeMillis()
        var index = 0
        // A trailing odd value has no partner and is ignored by this bound.
        while (index + 1 < tracks.size) {
            val x = tracks[index]
            val y = tracks[index + 1]
            index += 2
            if (x.toInt() == STROKE_END_MARKER) {
                if (points.isNotEmpty()) {
                    strokes.add(InkStroke(points))
                    points = mutableListOf()
                }
                // Example: 10,20,30,40,-1,0,50,60,-1,-1 gives a two-point stroke, then a one-point
                // stroke, and stops at the final pair.
                if (y.toInt() != STROKE_END_MARKER) continue else break
            }
            points.add(InkPoint(x.toFloat(), y.toFloat(), time++))
        }
        if (points.isNotEmpty()) strokes.add(InkStroke(points))
        // Input made only of markers yields no strokes and therefore null.
        return strokes.takeIf { it.isNotEmpty() }?.let(::HandwritingInk)
    }
}

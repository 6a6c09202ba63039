/*
 * Wraps a ChineseKeyboardEngine behind the public ImeEngine interface, converting its internal
 * state and mode into public ImeState and ImeInputMode values and reporting outcomes to one
 * optional listener. initialize must succeed before any input operation; it builds the engine from
 * lexiconLoader and config and moves the status to READY. Each input operation goes through
 * updateState, which checks readiness with readyEngine, runs the operation, publishes the new
 * state, and turns IllegalArgumentException or IllegalStateException into INVALID_INPUT errors
 * without changing state. close is final: afterwards initialize and every operation only report
 * ENGINE_CLOSED.
 */
package com.sg.dalnezo.engine.internal

import com.sg.dalnezo.engine.ImeCandidate
import com.sg.dalnezo.engine.ImeEngine
import com.sg.dalnezo.engine.ImeEngineConfig
import com.sg.dalnezo.engine.ImeEngineListener
import com.sg.dalnezo.engine.ImeEngineStatus
import com.sg.dalnezo.engine.ImeError
import com.sg.dalnezo.engine.ImeErrorCode
import com.sg.dalnezo.engine.ImeInputMode
import com.sg.dalnezo.engine.ImeState

/**
 * lexiconLoader is called only inside initialize, once per build attempt, so a retry after a
 * failure loads the lexicon again.
 */
internal class DefaultImeEngine(
    private val config: ImeEngineConfig,
    private val lexiconLoader: () -> ChineseLexicon
) : ImeEngine {

    /**
     * Replaced only as a whole, by initialize, close or updateState; listeners always receive this
     * current value.
     */
    override var state: ImeState = ImeState()
        private set

    private var listener: ImeEngineListener? = null
    private var keyboardEngine: ChineseKeyboardEngine? = null

    override fun setListener(listener: ImeEngineListener?) {
        this.listener = listener
        // Passing null just detaches the listener; a new listener is immediately replayed the
        // current state, with onInitialized first only when already READY.
        listener ?: return
        if (state.status == ImeEngineStatus.READY) {
            listener.onInitialized(state)
        }
        listener.onStateChanged(state)
    }

    override fun initialize() {
        if (state.status == ImeEngineStatus.CLOSED) {
            reportClosed()
            return
        }
        // A second initialize on a READY engine does not rebuild; it only repeats the
        // notifications.
        if (state.status == ImeEngineStatus.READY) {
            listener?.onInitialized(state)
            listener?.onStateChanged(state)
            return
        }
        // A FAILED status falls through to here, so initialize can be retried after a failure.
        try {
            val engine = ChineseKeyboardEngine(
                lexicon = lexiconLoader(),
                maxCandidates = config.maxCandidates,
                candidatePageSize = config.candidatePageSize,
                learningStore = config.learningStore
            )
            // prepare runs before the engine is stored, so an engine whose preparation throws is
            // never kept.
            engine.prepare()
            keyboardEngine = engine
            state = engine.state().toPublicState(ImeEngineStatus.READY)
        } catch (exception: Exception) {
            keyboardEngine = null
            // Only the status changes here; mode and any earlier content are kept.
            state = state.copy(status = ImeEngineStatus.FAILED)
            listener?.onStateChanged(state)
            listener?.onError(
                ImeError(
                    code = ImeErrorCode.INITIALIZATION_FAILED,
                    message = "输入法引擎初始化失败：${exception.message.orEmpty()}",
                    cause = exception
                )
            )
            return
        }
        listener?.onInitialized(state)
        listener?.onStateChanged(state)
    }

    override fun inputKey(key: Char) {
        updateState { engine -> engine.input(key) }
    }

    override fun backspace() {
        updateState { engine -> engine.backspace() }
    }

    override fun loadMoreCandidates() {
        updateState { engine -> engine.loadMoreCandidates() }
    }

    override fun loadAllCandidates() {
        updateState { engine -> engine.loadAllCandidates() }
    }

    override fun selectCandidate(text: String) {
        updateState { engine -> engine.selectCandidate(text) }
    }

    override fun selectPinyin(pinyin: String) {
        updateState { engine -> engine.selectPinyin(pinyin) }
    }

    override fun switchMode(mode: ImeInputMode) {
        updateState { engine -> engine.switchMode(mode.toInternalMode()) }
    }

    override fun clear() {
        updateState { engine -> engine.clear() }
    }

    /**
     * Changes learning in place without publishing a new state or calling onStateChanged.
     */
    override fun setLearningEnabled(enabled: Boolean) {
        val engine = readyEngine() ?: return
        engine.setLearningEnabled(enabled)
    }

    override fun close() {
        if (state.status == ImeEngineStatus.CLOSED) {
            return
        }
        // Dropping the engine and keeping only the mode resets all other fields to ImeState
        // defaults; the listener is notified once and then cleared, so no later callbacks reach
        // it.
        keyboardEngine = null
        state = ImeState(
            status = ImeEngineStatus.CLOSED,
            mode = state.mode
        )
        listener?.onStateChanged(state)
        listener = null
    }

    /**
     * state is assigned only when the operation returns, so a thrown exception leaves the previous
     * state and sends no onStateChanged.
     */
    private fun updateState(operation: (ChineseKeyboardEngine) -> ChineseKeyboardState) {
        val engine = readyEngine() ?: return
        try {
            state = operation(engine).toPublicState(ImeEngineStatus.READY)
        } catch (exception: IllegalArgumentException) {
            listener?.onError(
                ImeError(
                    code = ImeErrorCode.INVALID_INPUT,
                    message = exception.message ?: "输入内容无效",
                    cause = exception
                )
            )
            return
        } catch (exception: IllegalStateException) {
            listener?.onError(
                ImeError(
                    code = ImeErrorCode.INVALID_INPUT,
                    message = exception.message ?: "当前状态不支持该操作",
                    cause = exception
                )
            )
            return
        }
        listener?.onStateChanged(state)
    }

    private fun readyEngine(): ChineseKeyboardEngine? {
        if (state.status == ImeEngineStatus.CLOSED) {
            reportClosed()
            return null
        }
        val engine = keyboardEngine
        // Covers both a never-initialized engine and a FAILED one; the null check also guards
        // keyboardEngine, which initialize clears on failure.
        if (state.status != ImeEngineStatus.READY || engine == null) {
            listener?.onError(
                ImeError(
                    code = ImeErrorCode.NOT_INITIALIZED,
                    message = "请先调用 initialize() 初始化输入法引擎"
                )
            )
            return null
        }
        return engine
    }

    private fun reportClosed() {
        listener?.onError(
            ImeError(
                code = ImeErrorCode.ENGINE_CLOSED,
                message = "输入法引擎已经关闭"
            )
        )
    }

    private fun ImeInputMode.toInternalMode(): ChineseKeyboardMode {
        return when (this) {
            ImeInputMode.PINYIN_26 -> ChineseKeyboardMode.PINYIN_26
            ImeInputMode.PINYIN_9 -> ChineseKeyboardMode.PINYIN_9
            ImeInputMode.STROKE -> ChineseKeyboardMode.STROKE
        }
    }

    private fun ChineseKeyboardMode.toPublicMode(): ImeInputMode {
        return when (this) {
            ChineseKeyboardMode.PINYIN_26 -> ImeInputMode.PINYIN_26
            ChineseKeyboardMode.PINYIN_9 -> ImeInputMode.PINYIN_9
            ChineseKeyboardMode.STROKE -> ImeInputMode.STROKE
        }
    }

    /**
     * The internal state carries no engine status, so the caller supplies it; each candidate keeps
     * only its text and code.
     */
    private fun ChineseKeyboardState.toPublicState(status: ImeEngineStatus): ImeState {
        return ImeState(
            status = status,
            mode = mode.toPublicMode(),
            rawInput = rawInput,
            compositionText = compositionText,
            candidates = candidates.map { ImeCandidate(text = it.text, code = it.code) },
            predictionSource = predictionSource,
            pinyinCandidates = pinyinCandidates,
            selectedPinyin = selectedPinyin,
            hasMoreCandidates = hasMoreCandidates
        )
    }
}

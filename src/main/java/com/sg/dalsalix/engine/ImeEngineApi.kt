/*
 * Wraps EngineAdapter in a single-instance input API. Each *Init call binds the engine and sets
 * the session mode. After that, sendKey routes codes to commit, delete, clear or per-mode key
 * input. LATIN mode keeps letters in its own buffer, while the other modes forward keys to
 * EngineAdapter. Commits take the first candidate, or else fall back to the raw composition or a
 * T9 first-letter spelling. Handwriting needs the model state to be READY.
 */
package com.sg.dalsalix.engine

import android.content.Context
import com.sg.dalnezo.engine.ImeInputMode
import com.sg.beldelix.Logger
import kotlinx.coroutines.flow.StateFlow

object ImeEngineApi {
    private const val TAG = "ImeEngineApi"
    enum class SessionMode {
        PINYIN_26, PINYIN_9, STROKE, LATIN, HANDWRITING
    }

    /**
     * Set only after EngineAdapter.init succeeds; every *Init returns false while it is false.
     */
    private var initialized = false
    /**
     * Drives routing in keyInput, sendKey and commits; starts as PINYIN_26 without any switchMode
     * call.
     */
    private var sessionMode = SessionMode.PINYIN_26
    /**
     * Letters for LATIN mode only; cleared by deinit, reset, commit and each *Init that changes
     * mode.
     */
    private var latinBuffer = ""
    private var handwritingWidth = 0
    private var handwritingHeight = 0

    /**
     * Every *Init calls this, so EngineAdapter.init runs again on each mode request. A throw is
     * only logged and leaves initialized as it was.
     */
    fun apkBinding(context: Context) {
        try {
            EngineAdapter.init(context.applicationContext)
            initialized = true
        } catch (t: Throwable) {
            Logger.error("[ImeEngineApi] Engine initialization failed: " + t.message)
        }
    }

    fun deinit() {
        EngineAdapter.destroy()
        initialized = false
        latinBuffer = ""
    }

    val commitString: String
        get() {
            return EngineAdapter.getCommitText().orEmpty()
        }

    fun getSyllableNum(): Int {
        val imeState = EngineAdapter.currentState
        return imeState?.pinyinCandidates?.size ?: 0
    }

    fun getSyllableString(index: Int): String {
        val imeState = EngineAdapter.currentState
        return imeState?.pinyinCandidates?.getOrNull(index) ?: ""
    }

    /**
     * In LATIN mode the typed text lives only in latinBuffer, so the engine's flag would not
     * reflect it.
     */
    fun hasKeyInput(): Boolean {
        if (sessionMode == SessionMode.LATIN) {
            return latinBuffer.isNotEmpty()
        }
        return EngineAdapter.hasInput
    }

    fun hasMoreCandidates(): Boolean {
        return EngineAdapter.hasMoreCandidates
    }

    /**
     * If the model is not READY, this starts a preload and returns false so the caller can try
     * again later. Otherwise it binds the engine and stores the canvas size. It clears earlier
     * input only when entering handwriting from another mode.
     */
    fun hwInit(context: Context, hwWidth: Int, hwHeight: Int): Boolean {
        if (!isHandwritingAvailable) {
            preloadHandwritingModel(context)
            return false
        }
        apkBinding(context)
        if (!initialized) return false
        handwritingWidth = hwWidth
        handwritingHeight = hwHeight
        if (sessionMode != SessionMode.HANDWRITING) {
            EngineAdapter.clear()
            latinBuffer = ""
            sessionMode = SessionMode.HANDWRITING
        }
        return EngineAdapter.initHandwriting(context)
    }

    /**
     * Ignored outside handwriting mode; the canvas size comes from the last hwInit.
     */
    fun hwRecognize(tracks: ShortArray, onCandidatesChanged: () -> Unit) {
        if (sessionMode != SessionMode.HANDWRITING) return
        EngineAdapter.recognizeHandwriting(
            tracks,
            handwritingWidth,
            handwritingHeight,
            onCandidatesChanged
        )
    }

    fun isAssociate(): Boolean {
        return EngineAdapter.isPredicting
    }

    val handwritingModelState: StateFlow<HandwritingModelState>
        get() = EngineAdapter.handwritingModelState

    val isHandwritingAvailable: Boolean
        get() = handwritingModelState.value.isAvailable

    /**
     * LATIN keeps letters only; STROKE maps keys to engine codes and drops unmapped ones;
     * PINYIN_26 lowercases; PINYIN_9 passes keys as is.
     */
    fun keyInput(key: Int) {
        val char = key.toChar()
        when (sessionMode) {
            SessionMode.LATIN -> {
                if (char.isLetter()) {
                    latinBuffer += char
                }
            }

            SessionMode.STROKE -> strokeKeyToEngineCode(char)?.let(EngineAdapter::inputKey)
            SessionMode.PINYIN_26 -> EngineAdapter.inputKey(char.lowercaseChar())
            SessionMode.PINYIN_9 -> EngineAdapter.inputKey(char)
            SessionMode.HANDWRITING -> Unit
        }
    }

    /**
     * lang is only logged. Entering LATIN clears the engine, since Latin keystrokes never reach
     * it.
     */
    fun latinInit(context: Context, lang: Int): Boolean {
        Logger.info(TAG, "Initialize direct Latin input: lang=$lang")
        apkBinding(context)
        if (!initialized) return false
        if (sessionMode == SessionMode.LATIN) return true
        EngineAdapter.clear()
        latinBuffer = ""
        sessionMode = SessionMode.LATIN
        return true
    }

    fun loadAllCandidates() {
        EngineAdapter.loadAllCandidates()
    }

    fun loadMoreCandidates() {
        EngineAdapter.loadMoreCandidates()
    }

    fun preloadHandwritingModel(context: Context) {
        EngineAdapter.preloadHandwritingModel(context.applicationContext)
    }

    /**
     * keyType 26 selects PINYIN_26 and any other value selects PINYIN_9; switchMode runs only on
     * an actual change.
     */
    fun pyInit(context: Context, keyType: Int): Boolean {
        apkBinding(context)
        if (!initialized) return false
        val next = if (keyType == 26) SessionMode.PINYIN_26 else SessionMode.PINYIN_9
        if (sessionMode == next) return true
        latinBuffer = ""
        sessionMode = next
        EngineAdapter.switchMode(
            if (sessionMode == SessionMode.PINYIN_26) ImeInputMode.PINYIN_26 else ImeInputMode.PINYIN_9
        )
        return true
    }

    fun reset() {
        latinBuffer = ""
        EngineAdapter.clear()
    }

    fun retryHandwritingModel() {
        EngineAdapter.retryHandwritingModel()
    }

    fun selectCand(candIndex: Int) {
        EngineAdapter.candidates.getOrNull(candIndex)?.let(EngineAdapter::selectCandidate)
    }

    fun selectSyllable(index: Int) {
        val imeState = EngineAdapter.currentState
        imeState?.pinyinCandidates
            ?.getOrNull(index)
            ?.let(EngineAdapter::selectPinyin)
    }

    /**
     * Only 0..127 reaches keyInput; other unlisted codes are dropped. Example: 97 in PINYIN_26
     * inputs 'a', and 134 in LATIN trims one letter.
     */
    fun sendKey(keyIntOrString: Int, textCallBack: ((String) -> Unit)? = null) {
        when (keyIntOrString) {
            // 133: commit, 134: delete, 135: clear; plain ASCII codes are key input
            133 -> commitCurrentInput(textCallBack)
            134 -> {
                if (sessionMode == SessionMode.LATIN) {
                    latinBuffer = latinBuffer.dropLast(1)
                } else {
                    EngineAdapter.backspace()
                }
            }

            135 -> reset()
            in 0..127 -> keyInput(keyIntOrString)
        }
    }

    fun setLearningEnabled(enabled: Boolean) {
        EngineAdapter.setLearningEnabled(enabled)
    }

    fun skInit(context: Context): Boolean {
        apkBinding(context)
        if (!initialized) return false
        if (sessionMode == SessionMode.STROKE) return true
        latinBuffer = ""
        sessionMode = SessionMode.STROKE
        EngineAdapter.switchMode(ImeInputMode.STROKE)
        return true
    }

    /**
     * Callbacks run in order: a copy of the candidates, then the composition (null when empty),
     * then the right-list hook with no data.
     */
    fun updateCand(
        candWords: ((MutableList<String>) -> Unit)? = null,
        candFirstCallBack: ((String?) -> Unit)? = null,
        rightListCallBack: (() -> Unit)? = null
    ) {
        candWords?.invoke(EngineAdapter.candidates.toMutableList())
        candFirstCallBack?.invoke(compositionText().ifEmpty { null })
        rightListCallBack?.invoke()
    }

    fun allowCommit(): Boolean = EngineAdapter.canCommit()
    /**
     * Used only when there is no candidate. A composition made only of lowercase letters and
     * apostrophes, such as "ni'hao", is returned as is. Otherwise only PINYIN_9 gets a fallback,
     * spelled from the raw digits.
     */
    private fun fallbackCommitText(): String {
        val composing = EngineAdapter.compositionText
        if (composing.isNotEmpty() && composing.all { it in 'a'..'z' || it == '\'' }) {
            return composing
        }

        if (sessionMode != SessionMode.PINYIN_9) return ""
        return t9FirstLetterFallback(EngineAdapter.rawInput)
    }
    /**
     * While the engine is initializing, a non-LATIN commit does nothing at all and leaves the
     * input in place.
     */
    private fun commitCurrentInput(textCallBack: ((String) -> Unit)?) {
        if (sessionMode == SessionMode.LATIN) {
            if (latinBuffer.isNotEmpty()) textCallBack?.invoke(latinBuffer)
            latinBuffer = ""
        } else {
            if (!EngineAdapter.isInitializing) {
                val candidate = EngineAdapter.candidates.firstOrNull()
                if (candidate != null) {
                    EngineAdapter.selectCandidate(candidate)
                    // Text is read after selectCandidate, so the callback gets whatever the engine
                    // committed for that candidate.
                    textCallBack?.invoke(EngineAdapter.getCommitText().orEmpty())
                } else {
                    val fallback = fallbackCommitText().ifEmpty { null }
                    if (fallback != null) textCallBack?.invoke(fallback)
                    EngineAdapter.clear()
                }
            }
        }
    }

    private fun compositionText(): String {
        return if (sessionMode == SessionMode.LATIN) {
            latinBuffer
        } else {
            EngineAdapter.compositionText
        }
    }
}

private const val T9_FIRST_LETTERS = "adgjmptw"
/**
 * Stroke keys 1 to 5 and '?' map to engine letters; anything else gives null, so keyInput drops
 * it.
 */
fun strokeKeyToEngineCode(key: Char): Char? {
    return when (key) {
        '1' -> 'h'
        '2' -> 's'
        '3' -> 'p'
        '4' -> 'd'
        '5' -> 'z'
        '?' -> 'x'
        else -> null
    }
}

/**
 * Any character other than 2 to 9 or an apostrophe gives "". Example: "94'26" maps 9→index 7 'w',
 * 4→2 'g', keeps the apostrophe, then 2→0 'a' and 6→4 'm', giving "wg'am".
 */
fun t9FirstLetterFallback(rawInput: String): String {
    if (rawInput.any { it !in '2'..'9' && it != '\'' }) return ""
    return buildString(rawInput.length) {
        rawInput.forEach { key ->
            if (key == '\'') {
                append(key)
            } else {
                append(T9_FIRST_LETTERS[key - '2'])
            }
        }
    }
}

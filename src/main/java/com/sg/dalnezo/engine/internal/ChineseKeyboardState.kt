/*
 * Holds one immutable snapshot of keyboard input, candidates and pinyin choices, with flags
 * derived from raw input.
 */
package com.sg.dalnezo.engine.internal

/**
 * Immutable state rendered by the Chinese keyboard.
 */
internal data class ChineseKeyboardState(
    val mode: ChineseKeyboardMode,
    val rawInput: String,
    val compositionText: String,
    val candidates: List<ChineseKeyboardCandidate>,
    val predictionSource: String? = null,
    val pinyinCandidates: List<String> = emptyList(),
    val selectedPinyin: String? = null,
    val hasMoreCandidates: Boolean = false,
) {
    val hasInput: Boolean get() = rawInput.isNotEmpty()
    /**
     * True only while raw input is empty and a prediction source is set, so typing ends
     * prediction.
     */
    val isPredicting: Boolean get() = rawInput.isEmpty() && predictionSource != null
}

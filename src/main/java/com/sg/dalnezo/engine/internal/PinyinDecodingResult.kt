/*
 * Bundles one pinyin decoding outcome; pinyinCandidates defaults to empty and hasMoreCandidates to
 * false.
 */
package com.sg.dalnezo.engine.internal

internal data class PinyinDecodingResult(
    val compositionText: String,
    val candidates: List<ChineseKeyboardCandidate>,
    val pinyinCandidates: List<String> = emptyList(),
    val hasMoreCandidates: Boolean = false,
)

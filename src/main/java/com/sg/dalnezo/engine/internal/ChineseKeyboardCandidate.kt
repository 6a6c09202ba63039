package com.sg.dalnezo.engine.internal

/**
 * Candidate shown by the Chinese keyboard.
 */
internal data class ChineseKeyboardCandidate(val text: String, val code: String)

package com.sg.dalnezo.engine

/**
 * IME 候选词。
 * 
 * @property text 候选文本
 * @property code 候选编码
 */
data class ImeCandidate(
    val text: String,
    val code: String,
)

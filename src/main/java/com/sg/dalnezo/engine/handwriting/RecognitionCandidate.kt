package com.sg.dalnezo.engine.handwriting

/**
 * 候选文本展示模型。
 */
data class RecognitionCandidate(val text: String)

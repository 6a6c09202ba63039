package com.sg.dalnezo.engine.handwriting

/** 一次识别的结果, 含耗时(毫秒)。 */
data class HandwritingRecognition(
    val candidates: List<RecognitionCandidate>,
    val elapsedMillis: Long,
)

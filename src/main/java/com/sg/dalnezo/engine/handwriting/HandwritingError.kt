package com.sg.dalnezo.engine.handwriting

/** 类型化引擎错误。 */
data class HandwritingError(
    val code: HandwritingErrorCode,
    val message: String,
    val cause: Throwable? = null,
)

package com.sg.dalnezo.engine

/**
 * IME Engine Error
 */
data class ImeError(
    val code: ImeErrorCode,
    val message: String,
    val cause: Throwable? = null,
)

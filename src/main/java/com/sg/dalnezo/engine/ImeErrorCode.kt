package com.sg.dalnezo.engine

/**
 * IME Engine Error Code
 */
enum class ImeErrorCode {
    /**
     * Each code is carried inside ImeError with a message and an optional cause.
     */
    NOT_INITIALIZED,
    INITIALIZATION_FAILED,
    INVALID_INPUT,
    ENGINE_CLOSED,
}

package com.sg.dalnezo.engine

/**
 * IME Engine Lifecycle Status
 */
enum class ImeEngineStatus {
    /**
     * An engine from create() is in this state until initialize() runs.
     */
    CREATED,
    READY,
    FAILED,
    CLOSED,
}

package com.sg.dalnezo.engine

/**
 * Hears an IME engine: once when it is ready, on every state change, and on every error.
 */
interface ImeEngineListener {
    fun onInitialized(state: ImeState)

    fun onStateChanged(state: ImeState)

    fun onError(error: ImeError)
}

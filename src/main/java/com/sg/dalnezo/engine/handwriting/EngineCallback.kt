/*
 * Single-method async callback; the in variance lets a callback for a supertype be passed.
 */
package com.sg.dalnezo.engine.handwriting

/**
 * 异步回调。
 */
fun interface EngineCallback<in T : Any> {
    fun onResult(result: EngineResult<T>)
}

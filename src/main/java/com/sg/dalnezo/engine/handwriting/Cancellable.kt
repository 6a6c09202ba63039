/*
 * Single-method cancellation handle usable as a lambda; NONE's cancel does nothing.
 */
package com.sg.dalnezo.engine.handwriting

/**
 * 可取消的异步任务句柄。
 */
fun interface Cancellable {
    fun cancel()

    companion object {
        val NONE: Cancellable = Cancellable {}
    }
}

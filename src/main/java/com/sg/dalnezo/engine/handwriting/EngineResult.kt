/*
 * Success carries the value and Failure a HandwritingError; as EngineResult<Nothing>, one Failure
 * fits every T.
 */
package com.sg.dalnezo.engine.handwriting

/** 引擎操作结果:非成功情况通过 [Failure] 携带类型化错误。 */
sealed interface EngineResult<out T> {
    data class Success<out T>(val value: T) : EngineResult<T>
    data class Failure(val error: HandwritingError) : EngineResult<Nothing>
}

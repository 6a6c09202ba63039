/*
 * Holds the handwriting model's status and retry bookkeeping, and picks a backoff delay from a
 * fixed table by failure count.
 */
package com.sg.dalsalix.engine

data class HandwritingModelState(
    val status: HandwritingModelStatus = HandwritingModelStatus.NOT_STARTED,
    val retryCount: Int = 0,
    val nextRetryAtMillis: Long? = null,
    val errorMessage: String? = null
) {
    val isAvailable: Boolean
        get() = status == HandwritingModelStatus.READY
}

fun handwritingRetryDelayMillis(failureCount: Int): Long {
    require(failureCount > 0) { "failureCount must be positive" }
    // Failure 1 uses index 0 (5_000); failure 9 clamps to the last index, giving 1_800_000.
    return HANDWRITING_RETRY_DELAYS_MILLIS[
        (failureCount - 1).coerceAtMost(HANDWRITING_RETRY_DELAYS_MILLIS.lastIndex)
    ]
}

private val HANDWRITING_RETRY_DELAYS_MILLIS = longArrayOf(
    5_000L,
    30_000L,
    120_000L,
    600_000L,
    1_800_000L
)

/*
 * Polls a report status for an order number and, when it allows, submits the purchase, then
 * records the order in memory and through markHandled so later calls skip it. Concurrent calls for
 * the same number return at once while one runs.
 */
package com.sg.tallafen.attribution

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay

class PurchaseConversionReporter(
    private val isHandled: (String) -> Boolean,
    private val markHandled: (String) -> Unit,
    private val queryReport: suspend (String) -> Int?,
    private val submitPurchase: (String) -> Boolean,
    private val retryDelay: suspend () -> Unit = { delay(1000L) }
) {
    private val inFlight = ConcurrentHashMap.newKeySet<String>()
    private val completed = ConcurrentHashMap.newKeySet<String>()

    suspend fun report(outTradeNo: String?) {
        if (outTradeNo.isNullOrBlank()) return
        // add returns false if another call holds this number; the finally block releases it on
        // every exit, including exceptions.
        if (!inFlight.add(outTradeNo)) return

        try {
            if (outTradeNo in completed || isHandled(outTradeNo)) return

            repeat(5) { attempt ->
                // 1: submit the purchase now; 2: counts as done; anything else: try again
                val shouldSubmit = when (queryReport(outTradeNo)) {
                    // A false result from submitPurchase leads to another attempt.
                    1 -> submitPurchase(outTradeNo)
                    2 -> true
                    else -> false
                }
                if (shouldSubmit) {
                    completed += outTradeNo
                    markHandled(outTradeNo)
                    return
                }

                // At most four waits, since none follows the fifth attempt.
                if (attempt < 4) retryDelay()
            }
        } finally {
            inFlight.remove(outTradeNo)
        }
    }
}

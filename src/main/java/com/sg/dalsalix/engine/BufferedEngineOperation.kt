/*
 * Queued engine actions: typing one character, or deleting backward.
 */
package com.sg.dalsalix.engine

internal sealed interface BufferedEngineOperation {
    data class Input(val key: Char) : BufferedEngineOperation
    data object Backspace : BufferedEngineOperation
}

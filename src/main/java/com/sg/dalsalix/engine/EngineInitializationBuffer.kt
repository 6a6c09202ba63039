/*
 * Holds keystrokes and backspaces in arrival order, up to a fixed capacity, so they can be
 * replayed into an ImeEngine later. rawInput simulates the queue to show the text it would
 * produce, without consuming anything. drain and drainTo replay the queue in FIFO order and empty
 * it. The buffer has no synchronization, so calls must come from one thread.
 */
package com.sg.dalsalix.engine

import com.sg.dalnezo.engine.ImeEngine

internal class EngineInitializationBuffer(
    private val capacity: Int = DEFAULT_CAPACITY
) {
    private val operations = ArrayDeque<BufferedEngineOperation>()

    init {
        // A zero or negative capacity makes require throw IllegalArgumentException at
        // construction.
        require(capacity > 0) { "capacity must be positive" }
    }

    val hasInput: Boolean
        get() = rawInput().isNotEmpty()

    val size: Int
        get() = operations.size

    fun input(key: Char): Boolean {
        return enqueue(BufferedEngineOperation.Input(key))
    }

    fun backspace(): Boolean {
        when {
            // Below capacity, a backspace is queued even when there is nothing for it to erase.
            operations.size < capacity -> {
                operations.addLast(BufferedEngineOperation.Backspace)
                return true
            }

            // When the buffer is full, cancel the last buffered key instead of queueing a backspace.
            operations.lastOrNull() is BufferedEngineOperation.Input -> {
                // At capacity, dropping the trailing key gives the same rawInput as queuing a
                // backspace would: [x, y] becomes [x]. If the last operation is itself a
                // backspace, the call returns false and nothing changes.
                operations.removeLast()
                return true
            }

            else -> return false
        }
    }

    fun rawInput(): String {
        val builder = StringBuilder()
        operations.forEach { operation ->
            when (operation) {
                is BufferedEngineOperation.Input -> builder.append(operation.key)
                BufferedEngineOperation.Backspace -> {
                    // A backspace with nothing to erase is ignored, so [backspace, a] gives "a".
                    if (builder.isNotEmpty()) {
                        builder.deleteCharAt(builder.lastIndex)
                    }
                }
            }
        }
        return builder.toString()
    }

    fun drain(inputKey: (Char) -> Unit, backspace: () -> Unit) {
        while (operations.isNotEmpty()) {
            // Each operation is removed before its callback runs. If a callback throws, that
            // operation is lost and the later ones stay queued.
            when (val operation = operations.removeFirst()) {
                is BufferedEngineOperation.Input -> inputKey(operation.key)
                BufferedEngineOperation.Backspace -> backspace()
            }
        }
    }

    fun drainTo(engine: ImeEngine) {
        drain(engine::inputKey, engine::backspace)
    }

    fun clear() {
        operations.clear()
    }

    private fun enqueue(operation: BufferedEngineOperation): Boolean {
        // A key that arrives when the buffer is full is dropped, and false tells the caller so.
        if (operations.size >= capacity) return false
        operations.addLast(operation)
        return true
    }

    private companion object {
        const val DEFAULT_CAPACITY = 256
    }
}

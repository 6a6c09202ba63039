/*
 * Holds a slider's value and pressed flag as Compose state, so readers recompose on change; every
 * stored value is clamped to range.
 */
package com.sg.brisarex.components

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.ranges.ClosedFloatingPointRange

class CustomSliderState(
    initialValue: Float,
    internal val range: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    private val _value = mutableFloatStateOf(initialValue.coerceIn(range))
    val value: Float get() = _value.floatValue

    private val _isPressed = mutableStateOf(false)
    var isPressed: Boolean
        get() = _isPressed.value
        set(pressed) {
            _isPressed.value = pressed
        }

    fun updateValue(newValue: Float) {
        // With range 0..1, updateValue(1.4f) stores 1f and updateValue(-0.2f) stores 0f.
        _value.floatValue = newValue.coerceIn(range)
    }
}

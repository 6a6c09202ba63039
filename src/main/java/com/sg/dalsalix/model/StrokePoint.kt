/*
 * A single pen position with a timestamp, convertible to a Compose offset or a two-element short
 * array.
 */
package com.sg.dalsalix.model

import androidx.compose.ui.geometry.Offset

/**
 * 书写点
 */
data class StrokePoint(
    val x: Float,
    val y: Float,
    val time: Long = System.currentTimeMillis()
) {
    fun toOffset(): Offset = Offset(x, y)
    
    /**
     * Each coordinate is truncated toward zero before narrowing, so 12.7f becomes 12.
     */
    fun toShortArray(): ShortArray = shortArrayOf(x.toInt().toShort(), y.toInt().toShort())
}

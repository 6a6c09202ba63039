/*
 * Collects one handwritten stroke's points in drawing order and derives its bounding box and a
 * short-array encoding. The data-class copy shares the same mutable list.
 */
package com.sg.dalsalix.model

import androidx.compose.ui.geometry.Rect
import kotlin.math.max
import kotlin.math.min

data class StrokePath(
    val points: MutableList<StrokePoint> = mutableListOf()
) {
    fun addPoint(x: Float, y: Float) {
        points.add(StrokePoint(x, y))
    }

    fun clear() {
        points.clear()
    }

    fun isEmpty(): Boolean = points.isEmpty()

    fun size(): Int = points.size

    /**
     * 获取笔画的边界框
     */
    fun getBounds(): Rect? {
        if (points.isEmpty()) return null
        var minX = Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        // -Float.MAX_VALUE rather than Float.MIN_VALUE, which is the smallest positive float and
        // would break negative coordinates.
        var maxX = -Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        for (point in points) {
            minX = min(minX, point.x)
            minY = min(minY, point.y)
            maxX = max(maxX, point.x)
            maxY = max(maxY, point.y)
        }
        return Rect(minX, minY, maxX, maxY)
    }

    /**
     * 格式: [点的个数, x1, y1, x2, y2, ...]
     */
    fun toShortArray(): ShortArray {
        val result = mutableListOf<Short>()
        // Example: (10.7, 20.2) and (-3.9, 5) give [2, 10, 20, -3, 5], since toInt truncates
        // toward zero.
        result.add(points.size.toShort())
        for (point in points) {
            result.add(point.x.toInt().toShort())
            result.add(point.y.toInt().toShort())
        }
        return result.toShortArray()
    }
}

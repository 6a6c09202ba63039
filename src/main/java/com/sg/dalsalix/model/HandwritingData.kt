/*
 * Holds handwriting as an ordered list of strokes: callers open a stroke with startNewStroke,
 * extend it through getCurrentStroke, and toShortArray flattens everything into x,y pairs.
 */
package com.sg.dalsalix.model

data class HandwritingData(
    val strokes: MutableList<StrokePath> = mutableListOf()
) {
    fun addStroke(stroke: StrokePath) {
        strokes.add(stroke)
    }

    fun startNewStroke(): StrokePath {
        val stroke = StrokePath()
        strokes.add(stroke)
        return stroke
    }

    fun getCurrentStroke(): StrokePath? {
        return strokes.lastOrNull()
    }

    fun isEmpty(): Boolean {
        return strokes.isEmpty()
    }

    /**
     * 验证是否有有效数据（至少有一个有效笔画）
     */
    fun hasValidStrokes(): Boolean {
        if (strokes.isNullOrEmpty()) return false
        // A stroke counts only with two or more points, so a single tap alone is not valid.
        return strokes.any { it.size() >= 2 }
    }

    fun getTotalPointCount(): Int {
        return strokes.sumOf { it.size() }
    }

    fun strokeCount(): Int {
        return strokes.size
    }

    fun clear() {
        strokes.clear()
    }

    fun toShortArray(): ShortArray {
        val result = mutableListOf<Short>()
        strokes.forEach { stroke ->
            stroke.points.forEach { point ->
                result.add(point.x.toInt().toShort())
                result.add(point.y.toInt().toShort())
            }
            // Each stroke ends with the pair -1,0.
            result.add(-1)
            result.add(0)
        }
        // A final -1,-1 ends the trace; with no strokes the array is just [-1,-1].
        result.add(-1)
        result.add(-1)
        return result.toShortArray()
    }
}

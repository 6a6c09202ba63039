/*
 * A stroke of sampled points; construction throws IllegalArgumentException when the point list is
 * empty.
 */
package com.sg.dalnezo.engine.handwriting

/**
 * 一笔笔画。
 * 至少含一个点(一个 tap 也是合法笔画)。
 */
data class InkStroke(val points: List<InkPoint>) {
    init {
        require(points.isNotEmpty()) { "A stroke must contain at least one point" }
    }
}

/*
 * Ink made of strokes; isEmpty is true only when there are no strokes.
 */
package com.sg.dalnezo.engine.handwriting

/**
 * 用户笔画内容的不可变快照。
 */
data class HandwritingInk(val strokes: List<InkStroke>) {
    fun isEmpty(): Boolean = strokes.isEmpty()
}

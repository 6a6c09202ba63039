package com.sg.dalnezo.engine.handwriting

/**
 * 单个采样点, 含坐标与时间戳(毫秒)。
 */
data class InkPoint(
    val x: Float,
    val y: Float,
    val timestampMillis: Long,
)

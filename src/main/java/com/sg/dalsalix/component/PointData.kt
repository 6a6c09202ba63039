package com.sg.dalsalix.component

/**
 * Internal, so HandwritingCanvas.kt sees it; equality compares both fields.
 */
internal data class PointData(val width: Float, val velocity: Float)

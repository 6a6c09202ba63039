package com.sg.dalsalix.component

/**
 * Private, so visible only in this file; equality compares both fields.
 */
private data class PointData(val width: Float, val velocity: Float)

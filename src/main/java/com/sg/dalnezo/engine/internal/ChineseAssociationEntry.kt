package com.sg.dalnezo.engine.internal

/**
 * Association entry: a text that may follow [previousText], with its frequency.
 */
data class ChineseAssociationEntry(
    val previousText: String,
    val text: String,
    val frequency: Int = 0,
)

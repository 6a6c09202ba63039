package com.sg.dalnezo.engine.internal

/**
 * A source of lexicon entries and of the texts that may follow a given text.
 */
fun interface ChineseLexicon {
    fun entries(): List<ChineseLexiconEntry>

    fun associations(previousText: String): List<ChineseAssociationEntry> = emptyList()
}

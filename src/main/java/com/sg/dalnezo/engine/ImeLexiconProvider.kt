package com.sg.dalnezo.engine

/**
 * Supplies extra lexicon entries, and the texts that may follow a given text, from outside the
 * bundled lexicon files.
 */
interface ImeLexiconProvider {
    fun entries(): List<ImeLexiconEntry>

    fun associations(previousText: String): List<ImeAssociationEntry> = emptyList()
}

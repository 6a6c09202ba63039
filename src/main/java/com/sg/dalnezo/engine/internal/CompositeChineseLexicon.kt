/*
 * Presents several lexicons as one, concatenating their entries and associations in constructor
 * order without removing duplicates; with no lexicons, both lists are empty.
 */
package com.sg.dalnezo.engine.internal

class CompositeChineseLexicon(private vararg val lexicons: ChineseLexicon) : ChineseLexicon {
    override fun entries(): List<ChineseLexiconEntry> = lexicons.flatMap { it.entries() }
    override fun associations(previousText: String): List<ChineseAssociationEntry> {
        return lexicons.flatMap { it.associations(previousText) }
    }
}

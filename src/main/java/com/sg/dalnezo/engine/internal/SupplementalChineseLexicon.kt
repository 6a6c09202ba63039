/*
 * Adapts an ImeLexiconProvider to ChineseLexicon, trimming text and passing pinyin and stroke
 * codes through the entry's normalizing methods. Lexicon entries are converted once and cached,
 * while associations are fetched and converted again on every call.
 */
package com.sg.dalnezo.engine.internal

import com.sg.dalnezo.engine.ImeLexiconProvider
import kotlin.LazyThreadSafetyMode

internal class SupplementalChineseLexicon(
    private val provider: ImeLexiconProvider,
) : ChineseLexicon {
    /**
     * NONE skips locking, so simultaneous first calls from several threads may each build the
     * list.
     */
    private val lexiconEntries by lazy(LazyThreadSafetyMode.NONE) {
        provider.entries().map { entry ->
            ChineseLexiconEntry(
                text = entry.text.trim(),
                pinyin = entry.normalizedPinyin(),
                strokeCode = entry.normalizedStrokeCode(),
                frequency = entry.frequency,
                segmentedPinyin = entry.normalizedSegmentedPinyin(),
            )
        }
    }

    override fun entries(): List<ChineseLexiconEntry> = lexiconEntries

    override fun associations(previousText: String): List<ChineseAssociationEntry> =
        provider.associations(previousText).map { entry ->
            ChineseAssociationEntry(
                previousText = entry.previousText.trim(),
                text = entry.text.trim(),
                frequency = entry.frequency,
            )
        }
}

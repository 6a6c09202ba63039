/*
 * Provides no lexicon entries; ImeEngineConfig uses it as the default supplemental lexicon
 * provider.
 */
package com.sg.dalnezo.engine

/**
 * 空的 IME 词库提供者。
 */
object EmptyImeLexiconProvider : ImeLexiconProvider {
    /**
     * Always returns an empty list, so the engine gets no supplemental entries.
     */
    override fun entries(): List<ImeLexiconEntry> = emptyList()
}

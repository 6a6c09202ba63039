/*
 * Supplies IME lexicon entries and next-word associations taken from the launcher config value
 * "config_extended_dynamic". The config is read at most once, on first use, and entries() and
 * associations() each build their own list the first time they are called. Each raw record becomes
 * an engine entry, with defaults filled in for missing fields. A record whose construction throws
 * is logged and dropped, and the rest are kept. The lazy values use LazyThreadSafetyMode.NONE, so
 * first access from several threads at once is not synchronized.
 */
package com.sg.dalsalix.engine

import com.sg.dalnezo.engine.ImeAssociationEntry
import com.sg.dalnezo.engine.ImeLexiconEntry
import com.sg.dalnezo.engine.ImeLexiconProvider
import com.sg.welrovan.api.launcherProvider
import com.sg.beldelix.Logger
import com.google.gson.reflect.TypeToken

class DynamicImeLexiconProvider : ImeLexiconProvider {
    private val config: DynamicImeLexiconConfig? by lazy(LazyThreadSafetyMode.NONE, ::readConfig)
    private val parsedEntries: List<ImeLexiconEntry> by lazy(LazyThreadSafetyMode.NONE, ::parsedEntriesOf)
    private val parsedAssociations: Map<String, List<ImeAssociationEntry>> by lazy(LazyThreadSafetyMode.NONE, ::parsedAssociationsOf)

    override fun entries(): List<ImeLexiconEntry> = parsedEntries

    override fun associations(previousText: String): List<ImeAssociationEntry> {
        // Lookup is an exact string match on the previous text, and an unknown key yields an empty
        // list rather than null.
        return parsedAssociations[previousText].orEmpty()
    }

    private fun parsedEntriesOf(): List<ImeLexiconEntry> {
        // A null config or a missing entries list both give an empty list. Indexes come from the
        // raw list, so a logged index matches the record's position in the config even after
        // earlier records were dropped.
        return config?.entries.orEmpty().mapIndexedNotNull { index, entry ->
            entry.toImeLexiconEntry(index)
        }
    }

    /**
     * groupBy keeps config order within each key, so two records whose previousText is "a" come
     * back together under "a" in the order they were listed.
     */
    private fun parsedAssociationsOf(): Map<String, List<ImeAssociationEntry>> {
        return config?.associations.orEmpty()
            .mapIndexedNotNull { index, entry ->
                entry.toImeAssociationEntry(index)
            }
            .groupBy { entry -> entry.previousText }
    }

    private fun DynamicImeLexiconEntry.toImeLexiconEntry(index: Int): ImeLexiconEntry? {
        // Missing text, pinyin and stroke code become empty strings and a missing frequency
        // becomes 0. Only an exception from the ImeLexiconEntry constructor makes this return
        // null.
        return runCatching {
            ImeLexiconEntry(
                text = text.orEmpty(),
                pinyin = pinyin.orEmpty(),
                frequency = frequency ?: 0,
                strokeCode = strokeCode.orEmpty()
            )
        }.getOrElse { throwable ->
            Logger.error("[DynamicImeLexiconProvider] Ignore invalid dynamic lexicon entry[$index]: ${throwable.message}")
            null
        }
    }

    private fun DynamicImeAssociationEntry.toImeAssociationEntry(index: Int): ImeAssociationEntry? {
        return runCatching {
            ImeAssociationEntry(
                previousText = previousText.orEmpty(),
                text = text.orEmpty(),
                frequency = frequency ?: 0
            )
        }.getOrElse { throwable ->
            Logger.error("[DynamicImeLexiconProvider] Ignore invalid dynamic association entry[$index]: ${throwable.message}")
            null
        }
    }

    private fun readConfig(): DynamicImeLexiconConfig? {
        val result = runCatching {
            // When launcherProvider is null, this block succeeds with a null result, so nothing is
            // logged and both parsed collections end up empty.
            launcherProvider?.getConfigValues<DynamicImeLexiconConfig>(
                "config_extended_dynamic",
                object : TypeToken<DynamicImeLexiconConfig>() {}
            )
        }
        if (result.isFailure) {
            Logger.error("[DynamicImeLexiconProvider] Unable to read dynamic lexicon config: ${result.exceptionOrNull()?.message}")
        }
        // A failed read also yields null, so callers see the same empty lexicon as when no config
        // exists.
        return result.getOrNull()
    }

    /**
     * Every field is nullable because the deserialized value may lack any key, and the mapping
     * functions above supply the fallbacks.
     */
    data class DynamicImeLexiconConfig(
        val entries: List<DynamicImeLexiconEntry>? = null,
        val associations: List<DynamicImeAssociationEntry>? = null
    )

    data class DynamicImeLexiconEntry(
        val text: String? = null,
        val pinyin: String? = null,
        val frequency: Int? = null,
        val strokeCode: String? = null
    )

    data class DynamicImeAssociationEntry(
        val previousText: String? = null,
        val text: String? = null,
        val frequency: Int? = null
    )

    private companion object {
        const val TAG = "DynamicImeLexiconProvider"
    }
}

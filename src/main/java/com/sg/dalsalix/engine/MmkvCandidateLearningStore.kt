/*
 * Counts how often each candidate text is recorded and stores the counts in MMKV under a fixed
 * prefix plus the SHA-256 hex of the text. Stored counts are preloaded once at construction. Reads
 * and updates go through a bounded in-memory cache keyed by the raw text.
 */
package com.sg.dalsalix.engine

import com.sg.dralafen.mmkv.MMKVManager
import com.sg.dalnezo.engine.CandidateLearningStore
import com.sg.beldelix.Logger
import java.security.MessageDigest
import java.util.LinkedHashMap

/** Stores only candidate weight; raw source text is never used as a persistent key. */
class MmkvCandidateLearningStore : CandidateLearningStore {

    /**
     * Access order (third argument true) means each read refreshes an entry, so the least recently
     * used entry is dropped once size exceeds 4,096.
     */
    private val scores = object : LinkedHashMap<String, Int>(MAX_CACHE_ENTRIES, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Int>?): Boolean =
            size > MAX_CACHE_ENTRIES
    }
    /**
     * Negative stored values are clamped to 0; if listing or reading keys throws, the store starts
     * empty and only logs.
     */
    private val persistedScores: MutableMap<String, Int> = runCatching {
        MMKVManager.allKeys().orEmpty()
            .asSequence()
            .filter { it.startsWith(KEY_PREFIX) }
            .associateWithTo(linkedMapOf()) { key ->
                MMKVManager.getInt(key, 0).coerceAtLeast(0)
            }
    }.onFailure { error ->
        Logger.e("[$TAG] Unable to preload candidate learning scores: ${error.message}")
    }.getOrDefault(linkedMapOf())

    private fun readScore(candidateText: String): Int {
        val key = storageKey(candidateText)
        synchronized(persistedScores) {
            return persistedScores[key] ?: 0
        }
    }

    private fun storageKey(candidateText: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(candidateText.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex characters, giving the prefix plus 64 characters;
        // for example byte -1 becomes 255, written "ff".
        return KEY_PREFIX + buildString(digest.size * 2) {
            digest.forEach { byte ->
                val value = byte.toInt() and 0xff
                append(HEX_DIGITS[value ushr 4])
                append(HEX_DIGITS[value and 0x0f])
            }
        }
    }

    override fun record(candidateText: String) {
        val key = storageKey(candidateText)
        val updated = synchronized(scores) {
            // On a cache miss, readScore takes the persistedScores lock while the scores lock is
            // held.
            val next = scores.getOrPut(candidateText, { readScore(candidateText) })
                .let { current ->
                    if (current == Int.MAX_VALUE) {
                        current
                    } else {
                        current + 1
                    }
                }
            scores[candidateText] = next
            next
        }
        // The MMKV write runs outside the scores lock; if it fails, only the cache holds the new
        // count.
        runCatching {
            val saved = MMKVManager.putInt(key, updated)
            check(saved) { "MMKV rejected the candidate learning score" }
            synchronized(persistedScores) {
                persistedScores[key] = updated
            }
        }.onFailure { error ->
            Logger.e("[$TAG] Unable to persist candidate learning score: ${error.message}")
        }
    }

    override fun score(candidateText: String): Int = synchronized(scores) {
        scores.getOrPut(candidateText, { readScore(candidateText) })
    }

    private companion object {
        const val TAG = "MmkvCandidateLearningStore"
        const val KEY_PREFIX = "ime_candidate_learning_v1_"
        const val HEX_DIGITS = "0123456789abcdef"
        const val MAX_CACHE_ENTRIES = 4_096
    }
}

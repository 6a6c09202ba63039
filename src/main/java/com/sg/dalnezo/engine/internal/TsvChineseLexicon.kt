/*
 * Parses a tab-separated lexicon stream and an optional association stream into an in-memory
 * ChineseLexicon. load reads each stream fully as UTF-8 and skips blank and #-comment lines. It
 * checks every other row through invalidRow and stops with an IllegalArgumentException at the
 * first bad line. Associations are grouped by previous text and sorted by descending frequency
 * once, so associations() is only a map lookup.
 */
package com.sg.dalnezo.engine.internal

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import kotlin.text.Charsets

internal class TsvChineseLexicon private constructor(
    private val lexiconEntries: List<ChineseLexiconEntry>,
    private val associationEntries: Map<String, List<ChineseAssociationEntry>>,
) : ChineseLexicon {
    override fun entries(): List<ChineseLexiconEntry> = lexiconEntries

    /**
     * Lookup is by exact previous text; text with no rows, including an empty string, yields an
     * empty list.
     */
    override fun associations(previousText: String): List<ChineseAssociationEntry> =
        associationEntries[previousText].orEmpty()

    companion object {
        fun load(
            lexiconInput: InputStream,
            associationInput: InputStream? = null,
        ): TsvChineseLexicon {
            val lexiconEntries = BufferedReader(InputStreamReader(lexiconInput, Charsets.UTF_8)).use { reader ->
                reader.readLines().mapIndexedNotNull { index, line -> parseLexiconLine(index, line) }
            }
            // A null association stream yields an empty map; sortedByDescending is stable, so rows
            // with equal frequency keep their file order.
            val associationEntries = associationInput
                ?.let { input ->
                    BufferedReader(InputStreamReader(input, Charsets.UTF_8)).use { reader ->
                        reader.readLines().mapIndexedNotNull { index, line -> parseAssociationLine(index, line) }
                    }
                }
                .orEmpty()
                .groupBy { it.previousText }
                .mapValues { (_, entries) -> entries.sortedByDescending { it.frequency } }

            return TsvChineseLexicon(
                lexiconEntries = lexiconEntries,
                associationEntries = associationEntries,
            )
        }

        private fun parseLexiconLine(index: Int, line: String): ChineseLexiconEntry? {
            if (line.isBlank() || line.trim().startsWith('#')) {
                return null
            }

            // index is zero-based over all lines, blank and comment lines included, so index + 1
            // is the line number in the file.
            return invalidRow("lexicon", index + 1) {
                val columns = line.split('\t')
                // Kotlin's split keeps trailing empty fields, so a row ending in a tab counts that
                // empty column; 3..<6 admits 3, 4 or 5 columns.
                require(columns.size in 3..<6) { "expected 3 to 5 tab-separated columns" }
                val text = columns[0].trim()
                val normalizedPinyin = columns[1].trim().lowercase(Locale.ROOT)
                // A non-numeric frequency throws NumberFormatException, which invalidRow rewraps
                // with the line number.
                val frequency = columns[2].trim().toInt()
                // Missing optional columns become empty strings; an empty stroke code passes the
                // check below because all is true on an empty string.
                val normalizedStrokeCode = columns.getOrElse(3) { "" }.trim().lowercase(Locale.ROOT)
                val normalizedSegmentedPinyin = columns.getOrElse(4) { "" }.trim().lowercase(Locale.ROOT)
                require(text.isNotEmpty()) { "text must not be empty" }
                // Lowercasing runs before this check, so uppercase pinyin is accepted, while
                // digits, spaces or tone marks are rejected.
                require(normalizedPinyin.isNotEmpty() && normalizedPinyin.all { it in 'a'..'z' }) {
                    "pinyin must contain only a-z"
                }
                require(frequency >= 0) { "frequency must not be negative" }
                require(normalizedStrokeCode.all { it in "hspdz" }) { "stroke code must contain only h/s/p/d/z" }
                require(normalizedSegmentedPinyin.all { it in 'a'..'z' || it == '\'' }) {
                    "segmented pinyin must contain only a-z and apostrophes"
                }
                // For example ni'hao splits into ni and hao; ni''hao, or a leading or trailing
                // apostrophe, produces an empty piece and fails.
                if (normalizedSegmentedPinyin.isNotEmpty()) {
                    normalizedSegmentedPinyin.split('\'').forEach { syllable ->
                        require(syllable.isNotEmpty()) {
                            "segmented pinyin must contain a syllable around every apostrophe"
                        }
                    }
                }
                // Removing the apostrophes must give the continuous pinyin: ni'hao matches nihao
                // but not nihaoma.
                require(
                    normalizedSegmentedPinyin.isEmpty() ||
                        normalizedSegmentedPinyin.replace("'", "") == normalizedPinyin,
                ) {
                    "segmented pinyin must match continuous pinyin"
                }

                ChineseLexiconEntry(
                    text = text,
                    pinyin = normalizedPinyin,
                    strokeCode = normalizedStrokeCode,
                    frequency = frequency,
                    segmentedPinyin = normalizedSegmentedPinyin,
                )
            }
        }

        private fun parseAssociationLine(index: Int, line: String): ChineseAssociationEntry? {
            if (line.isBlank() || line.trim().startsWith('#')) {
                return null
            }

            return invalidRow("association", index + 1) {
                val columns = line.split('\t')
                require(columns.size == 3) { "expected 3 tab-separated columns" }
                val previousText = columns[0].trim()
                val text = columns[1].trim()
                val frequency = columns[2].trim().toInt()
                require(previousText.isNotEmpty()) { "previous text must not be empty" }
                require(text.isNotEmpty()) { "prediction text must not be empty" }
                require(frequency >= 0) { "frequency must not be negative" }

                ChineseAssociationEntry(
                    previousText = previousText,
                    text = text,
                    frequency = frequency,
                )
            }
        }

        // Turns any RuntimeException from parse, including require failures, into an
        // IllegalArgumentException whose message carries the row type and line number and whose
        // cause is the original error.
        private inline fun <T : Any> invalidRow(
            type: String,
            lineNumber: Int,
            parse: () -> T?,
        ): T? = try {
            parse()
        } catch (error: RuntimeException) {
            throw IllegalArgumentException(
                "Invalid $type TSV row at line $lineNumber: ${error.message}",
                error,
            )
        }
    }
}

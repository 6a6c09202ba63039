package com.sg.dalnezo.engine.internal

/**
 * Turns typed pinyin into ranked candidates, on the 26-key keyboard (letters) and on the 9-key
 * one (digits, each standing for its key's letters).
 *
 * The input is cut into syllables in a few ways at once (segmentation paths); a part is either a
 * whole syllable or the start of one, which lets initials stand for syllables ("nh" for "nihao").
 * Explicit boundaries from the ' separator are never crossed. Lexicon entries are matched syllable
 * by syllable from the start of a path, and a beam search joins entries into sentences that cover
 * the whole input. On 26 keys a whole syllable also matches its fuzzy sound-alikes (z/zh, c/ch,
 * s/sh, n/l, an/ang, en/eng, in/ing), ranked after exact matches.
 *
 * Candidates covering the whole input come first, then those covering a leading part of it; each
 * candidate's code is the pinyin it consumed. Within a group, fewer joined words, exact matches,
 * the learning boost, association weights after the last committed text and frequency decide.
 */
internal class PinyinDecoder(
    private val entries: List<ChineseLexiconEntry>,
    private val maxCandidates: Int,
    private val associationsForText: (String) -> List<ChineseAssociationEntry>,
) {
    /** A lexicon entry cut into syllables, with its place in the lexicon for stable ordering. */
    internal class SyllableEntry(val entry: ChineseLexiconEntry, val syllables: List<String>, val order: Int)

    /** One piece of the typed input: a key code that is a whole syllable's code or the start of one. */
    internal data class SegmentPart(val code: String, val complete: Boolean, val fixedSpelling: String? = null)

    internal class SegmentationPath(val parts: List<SegmentPart>, val cost: Int)

    internal class RankedCandidate(
        val text: String,
        val code: String,
        val consumedParts: Int,
        val pieces: Int,
        val inexact: Int,
        val learning: Int,
        val association: Int,
        val frequency: Int,
        val order: Int,
    )

    private var syllables: Set<String> = emptySet()
    private var entriesByFirstSyllable: Map<String, List<SyllableEntry>> = emptyMap()
    private var prepared = false

    fun prepare() {
        if (prepared) return
        val known = StandardPinyinFallbackLexicon.standardSyllables().toMutableSet()
        entries.forEach { entry ->
            if (entry.segmentedPinyin.isNotEmpty()) known += entry.segmentedPinyin.split('\'')
            else if (entry.text.codePointCount(0, entry.text.length) == 1) known += entry.pinyin
        }
        syllables = known
        entriesByFirstSyllable = entries.mapIndexed { index, entry ->
            val split = if (entry.segmentedPinyin.isNotEmpty()) entry.segmentedPinyin.split('\'')
            else segmentSyllables(entry.pinyin) ?: listOf(entry.pinyin)
            SyllableEntry(entry, split, index)
        }.groupBy { it.syllables.first() }
        prepared = true
    }

    fun decode(
        mode: ChineseKeyboardMode,
        normalizedInput: String,
        associationWeights: Map<String, Int>,
        scoreBoost: (String) -> Int,
        selectedPinyin: String?,
        explicitBoundaries: Set<Int>,
        limit: Int,
    ): PinyinDecodingResult {
        prepare()
        val t9 = mode == ChineseKeyboardMode.PINYIN_9
        val fixed = selectedPinyin
            ?.takeIf { t9 && normalizedInput.startsWith(keyCode(it, true)) }
            ?.let { SegmentPart(keyCode(it, true), it in syllables, it) }
        val paths = segmentationPaths(normalizedInput, t9, explicitBoundaries, fixed)
        val ranked = paths
            .flatMap { path -> rankCandidates(path, t9, associationWeights, scoreBoost) }
            .sortedWith(
                compareByDescending<RankedCandidate> { it.consumedParts == Int.MAX_VALUE }
                    .thenByDescending { it.code.count { c -> c != '\'' } }
                    .thenBy { it.pieces }
                    .thenBy { it.inexact }
                    .thenByDescending { it.learning }
                    .thenByDescending { it.association }
                    .thenByDescending { it.frequency }
                    .thenBy { it.order }
            )
            .distinctBy { it.text }
            .take(maxCandidates)
        val visible = ranked.take(limit)
        val best = paths.firstOrNull()
        return PinyinDecodingResult(
            compositionText = compositionText(best, ranked.firstOrNull(), t9, normalizedInput),
            candidates = visible.map { ChineseKeyboardCandidate(it.text, it.code) },
            pinyinCandidates = if (t9) pinyinChoices(normalizedInput) else emptyList(),
            hasMoreCandidates = ranked.size > visible.size,
        )
    }

    /** The fewest syllables that spell [pinyin], or null when no split exists. */
    private fun segmentSyllables(pinyin: String): List<String>? {
        val best = arrayOfNulls<List<String>>(pinyin.length + 1)
        best[0] = emptyList()
        for (end in 1..pinyin.length) {
            for (start in maxOf(0, end - 6) until end) {
                val head = best[start] ?: continue
                val syllable = pinyin.substring(start, end)
                if (syllable in syllables && (best[end] == null || head.size + 1 < best[end]!!.size)) {
                    best[end] = head + syllable
                }
            }
        }
        return best[pinyin.length]
    }

    private fun keyCode(pinyin: String, t9: Boolean): String =
        if (t9) pinyin.filter { it != '\'' }.map { T9_KEYS[it - 'a'] }.joinToString("") else pinyin.filter { it != '\'' }

    private val syllableCodes = HashMap<Boolean, Set<String>>()
    private val syllablePrefixes = HashMap<Boolean, Set<String>>()

    private fun codes(t9: Boolean) = syllableCodes.getOrPut(t9) { syllables.map { keyCode(it, t9) }.toSet() }

    private fun prefixes(t9: Boolean) = syllablePrefixes.getOrPut(t9) {
        codes(t9).flatMap { code -> (1 until code.length).map { code.substring(0, it) } }.toSet()
    }

    /**
     * Cheapest cuts of [input] into parts, a whole syllable costing 1 and the start of one 3, so
     * whole syllables and fewer parts win; at most [PATH_BEAM] paths are kept.
     */
    private fun segmentationPaths(
        input: String,
        t9: Boolean,
        boundaries: Set<Int>,
        fixed: SegmentPart?,
    ): List<SegmentationPath> {
        val atPosition = arrayOfNulls<MutableList<SegmentationPath>>(input.length + 1)
        val start = fixed?.code?.length ?: 0
        atPosition[start] = mutableListOf(SegmentationPath(listOfNotNull(fixed), 0))
        for (from in start until input.length) {
            val heads = atPosition[from] ?: continue
            val nextBoundary = boundaries.filter { it > from }.minOrNull() ?: input.length
            for (to in from + 1..minOf(nextBoundary, input.length, from + 6)) {
                val code = input.substring(from, to)
                val part = when {
                    code in codes(t9) -> SegmentPart(code, true)
                    code in prefixes(t9) -> SegmentPart(code, false)
                    else -> continue
                }
                val step = if (part.complete) 1 else 3
                val list = atPosition[to] ?: mutableListOf<SegmentationPath>().also { atPosition[to] = it }
                heads.forEach { list += SegmentationPath(it.parts + part, it.cost + step) }
                list.sortBy { it.cost }
                while (list.size > PATH_BEAM) list.removeAt(list.lastIndex)
            }
        }
        return atPosition[input.length].orEmpty()
    }

    /** How a part matches one of an entry's syllables: 0 exactly, 1 loosely, null not at all. */
    private fun matchesCode(part: SegmentPart, syllable: String, t9: Boolean): Int? {
        part.fixedSpelling?.let { return if (if (part.complete) syllable == it else syllable.startsWith(it)) 0 else null }
        val code = keyCode(syllable, t9)
        return when {
            part.complete && code == part.code -> 0
            !part.complete && code.startsWith(part.code) -> 1
            part.complete && !t9 && fuzzy(code) == fuzzy(part.code) -> 1
            else -> null
        }
    }

    private fun fuzzy(syllable: String): String {
        var s = syllable
        FUZZY_INITIALS.forEach { (from, to) -> if (s.startsWith(from)) s = to + s.removePrefix(from) }
        FUZZY_FINALS.forEach { (from, to) -> if (s.endsWith(from)) s = s.removeSuffix(from) + to }
        return s
    }

    private fun candidateEntries(part: SegmentPart, t9: Boolean): List<SyllableEntry> =
        entriesByFirstSyllable.entries
            .filter { (first, _) -> matchesCode(part, first, t9) != null }
            .flatMap { it.value }

    /**
     * Entries that match [path] from its start, and sentences that the beam search builds across
     * the whole path.
     */
    private fun rankCandidates(
        path: SegmentationPath,
        t9: Boolean,
        weights: Map<String, Int>,
        boost: (String) -> Int,
    ): List<RankedCandidate> {
        val parts = path.parts
        fun matchAt(entry: SyllableEntry, at: Int): Int? {
            if (at + entry.syllables.size > parts.size) return null
            var inexact = 0
            entry.syllables.forEachIndexed { i, syllable -> inexact += matchesCode(parts[at + i], syllable, t9) ?: return null }
            return inexact
        }
        fun spelled(entry: SyllableEntry, at: Int) =
            entry.syllables.mapIndexed { i, s -> if (t9) s.take(parts[at + i].code.length) else parts[at + i].code }.joinToString("'")
        val byStart = HashMap<Int, List<Pair<SyllableEntry, Int>>>()
        fun options(at: Int) = byStart.getOrPut(at) {
            candidateEntries(parts[at], t9).mapNotNull { e -> matchAt(e, at)?.let { e to it } }
        }

        val results = mutableListOf<RankedCandidate>()
        options(0).forEach { (entry, inexact) ->
            val text = entry.entry.text
            results += RankedCandidate(
                text, spelled(entry, 0),
                if (entry.syllables.size == parts.size) Int.MAX_VALUE else entry.syllables.size,
                1, inexact, boost(text), weights[text] ?: 0, entry.entry.frequency, entry.order,
            )
        }

        // Beam search: extend partial sentences entry by entry until they cover every part.
        class Beam(val at: Int, val text: String, val code: List<String>, val pieces: Int, val inexact: Int, val frequency: Int, val score: Long)
        var beam = listOf(Beam(0, "", emptyList(), 0, 0, Int.MAX_VALUE, 0))
        val finished = mutableListOf<Beam>()
        repeat(parts.size) {
            beam = beam.flatMap { head ->
                options(head.at)
                    .sortedByDescending { (entry, _) -> entry.syllables.size * 100_000L + entry.entry.frequency }
                    .take(SENTENCE_BRANCHES)
                    .map { (entry, inexact) ->
                        val text = entry.entry.text
                        val score = head.score + entry.syllables.size * 100_000L + entry.entry.frequency +
                            (weights[text] ?: 0) + boost(text) * 10_000L - inexact * 50_000L
                        Beam(head.at + entry.syllables.size, head.text + text, head.code + spelled(entry, head.at),
                            head.pieces + 1, head.inexact + inexact, minOf(head.frequency, entry.entry.frequency), score)
                    }
            }.sortedByDescending { it.score }.take(SENTENCE_BEAM)
            finished += beam.filter { it.at == parts.size && it.pieces > 1 }
            beam = beam.filter { it.at < parts.size }
        }
        finished.forEach {
            results += RankedCandidate(it.text, it.code.joinToString("'"), Int.MAX_VALUE, it.pieces, it.inexact,
                boost(it.text), weights[it.text] ?: 0, it.frequency, Int.MAX_VALUE)
        }
        return results
    }

    private fun compositionText(path: SegmentationPath?, top: RankedCandidate?, t9: Boolean, input: String): String {
        if (path == null) {
            return if (t9) input.map { T9_FIRST_LETTERS.getOrNull(it - '2') ?: it }.joinToString("") else input
        }
        if (!t9) return path.parts.joinToString("'") { it.code }
        val spelledByTop = top?.code?.split('\'').orEmpty()
        return path.parts.mapIndexed { i, part ->
            part.fixedSpelling
                ?: spelledByTop.getOrNull(i)?.takeIf { keyCode(it, true) == part.code }
                ?: syllables.filter { keyCode(it, true).startsWith(part.code) }
                    .minByOrNull { it.length }?.take(part.code.length)
                ?: part.code
        }.joinToString("'")
    }

    /** The spellings the first keys can stand for: whole syllables, longest first, then letters. */
    private fun pinyinChoices(input: String): List<String> {
        val whole = syllables.filter { input.startsWith(keyCode(it, true)) }
            .sortedWith(compareByDescending<String> { it.length }.thenBy { it })
        val letters = T9_KEYS.indices.filter { T9_KEYS[it] == input.first() }.map { ('a' + it).toString() }
        return (whole + letters).distinct()
    }

    private companion object {
        /** The key each letter sits on, a to z. */
        const val T9_KEYS = "22233344455566677778889999"
        const val T9_FIRST_LETTERS = "adgjmptw"
        const val PATH_BEAM = 6
        const val SENTENCE_BEAM = 8
        const val SENTENCE_BRANCHES = 6
        val FUZZY_INITIALS = listOf("zh" to "z", "ch" to "c", "sh" to "s", "l" to "n")
        val FUZZY_FINALS = listOf("ang" to "an", "eng" to "en", "ing" to "in")
    }
}

/*
 * Holds the state of a Chinese keyboard and turns each call (key, backspace, selection, paging,
 * mode switch) into a fresh ChineseKeyboardState built by state(). Keys build up in rawInput. In
 * the two pinyin modes, state() hands the input, minus separators, to a lazily built
 * PinyinDecoder. In stroke mode it filters lexicon entries by stroke-code prefix. With empty input
 * it shows predictions for the last selected text. Two single-slot caches, one for the pinyin
 * decoding and one for association results keyed by their source text, are shared by state() and
 * the helpers, so mutators clear the decoding cache whenever they change something it depends on.
 */
package com.sg.dalnezo.engine.internal

import com.sg.dalnezo.engine.CandidateLearningStore
import com.sg.dalnezo.engine.NoOpCandidateLearningStore

/**
 * candidatePageSize defaults to maxCandidates, so by default the first page already shows every
 * candidate and paging does nothing.
 */
internal class ChineseKeyboardEngine(
    private val lexicon: ChineseLexicon = DemoChineseLexicon,
    private val maxCandidates: Int = 12,
    private val candidatePageSize: Int = maxCandidates,
    private val learningStore: CandidateLearningStore = NoOpCandidateLearningStore,
) {
    private var mode = ChineseKeyboardMode.PINYIN_26
    private var rawInput = ""
    /**
     * Last selected text. Unlike predictionSource it survives typing, so later pinyin decoding
     * stays weighted toward its associations.
     */
    private var associationContext: String? = null
    /**
     * Text whose predictions are shown while rawInput is empty. Typing clears it, and backspacing
     * to empty input restores it from associationContext.
     */
    private var predictionSource: String? = null
    private var selectedPinyin: String? = null
    private var learningEnabled = true
    private var visibleCandidateLimit = candidatePageSize
    /**
     * The decoder result depends on input, selected spelling, limit, association context and
     * learning, so it must be nulled before any of them changes.
     */
    private var cachedPinyinDecoding: PinyinDecodingResult? = null
    /**
     * Predictions are ordered by learning score, so toggling learning must drop this.
     */
    private var cachedAssociationData: AssociationData? = null
    /**
     * NONE mode builds without locking, so the engine is meant for use from one thread.
     */
    private val lexiconEntries: List<ChineseLexiconEntry> by lazy(LazyThreadSafetyMode.NONE) {
        lexicon.entries()
    }
    private val associationEntriesByFirstCharacter:
        Map<String, List<ChineseLexiconEntry>> by lazy(LazyThreadSafetyMode.NONE) {
            // Only words of two or more code points are kept, keyed by first code point: "你好"
            // lands under "你". derivedAssociations looks up continuations here.
            lexiconEntries
                .asSequence()
                .filter { it.text.codePointCount(0, it.text.length) > 1 }
                .groupBy { it.text.firstCodePointText() }
        }
    private val genericAssociationEntries: List<ChineseAssociationEntry> by lazy(LazyThreadSafetyMode.NONE) {
        // Fallback predictions are the most frequent single characters under the wildcard key,
        // with frequency capped. They are appended after context-specific predictions.
        lexiconEntries
            .asSequence()
            .filter { it.text.codePointCount(0, it.text.length) == 1 }
            .sortedByDescending(ChineseLexiconEntry::frequency)
            .distinctBy(ChineseLexiconEntry::text)
            .take(maxCandidates)
            .map { entry ->
                ChineseAssociationEntry(
                    WILDCARD_PREDICTION_KEY,
                    entry.text,
                    minOf(entry.frequency, GENERIC_ASSOCIATION_MAX_FREQUENCY),
                )
            }
            .toList()
    }
    private val pinyinDecoder by lazy(LazyThreadSafetyMode.NONE) {
        PinyinDecoder(
            entries = lexiconEntries,
            maxCandidates = maxCandidates,
            associationsForText = lexicon::associations,
        )
    }

    /**
     * With the defaults, maxCandidates 12 and page 12 pass, while page 13 or 0 throws
     * IllegalArgumentException.
     */
    init {
        require(maxCandidates > 0) { "maxCandidates must be positive" }
        require(candidatePageSize > 0) { "candidatePageSize must be positive" }
        require(candidatePageSize <= maxCandidates) {
            "candidatePageSize must not exceed maxCandidates"
        }
    }

    fun switchMode(newMode: ChineseKeyboardMode): ChineseKeyboardState {
        invalidatePinyinDecoding()
        mode = newMode
        rawInput = ""
        predictionSource = null
        associationContext = null
        selectedPinyin = null
        resetCandidatePage()
        return state()
    }

    /**
     * Lowercasing lets 'A' pass in 26-key mode. An invalid key throws before any state changes.
     * associationContext is kept, so decoding stays weighted by the last selection.
     */
    fun input(key: Char): ChineseKeyboardState {
        val normalizedKey = key.lowercaseChar()
        require(normalizedKey.isValidKey()) { "Key '$key' is not valid for $mode" }
        predictionSource = null
        selectedPinyin = null
        invalidatePinyinDecoding()
        resetCandidatePage()
        rawInput += normalizedKey
        return state()
    }

    /**
     * Priority: first undo a T9 spelling choice, then drop one key, and only with nothing left
     * forget the prediction context. After selecting "你" and typing "h", one backspace shows
     * predictions for "你" again, and a second clears them.
     */
    fun backspace(): ChineseKeyboardState {
        invalidatePinyinDecoding()
        resetCandidatePage()
        when {
            selectedPinyin != null -> {
                selectedPinyin = null
            }
            rawInput.isNotEmpty() -> {
                rawInput = rawInput.dropLast(1)
                if (rawInput.isEmpty()) {
                    predictionSource = associationContext
                }
            }
            else -> {
                predictionSource = null
                associationContext = null
            }
        }
        return state()
    }

    fun clear(): ChineseKeyboardState {
        invalidatePinyinDecoding()
        rawInput = ""
        predictionSource = null
        associationContext = null
        selectedPinyin = null
        resetCandidatePage()
        return state()
    }

    /**
     * Both fields take the text. The next empty-input state shows its predictions, and the next
     * pinyin decoding is weighted toward its associations. A pinyin candidate that spelled only the
     * start of the input leaves the rest of the input composing.
     */
    fun selectCandidate(text: String): ChineseKeyboardState {
        require(text.isNotBlank()) { "Candidate text must not be blank" }
        if (learningEnabled) {
            learningStore.record(text)
        }
        val remainingInput = inputAfter(text)
        invalidatePinyinDecoding()
        rawInput = remainingInput
        predictionSource = text
        associationContext = text
        selectedPinyin = null
        resetCandidatePage()
        return state()
    }

    fun selectPinyin(pinyin: String): ChineseKeyboardState {
        require(mode == ChineseKeyboardMode.PINYIN_9) {
            "Pinyin spelling selection is only available in T9 mode"
        }
        require(rawInput.length > 0) { "Cannot select a Pinyin spelling without input" }
        // Calling state() here may fill the decoding cache, which the next line discards since the
        // spelling changes.
        require(pinyin in state().pinyinCandidates) {
            "Pinyin spelling '$pinyin' is not available"
        }
        invalidatePinyinDecoding()
        selectedPinyin = pinyin
        resetCandidatePage()
        return state()
    }

    fun setLearningEnabled(enabled: Boolean) {
        // Returns early on no change, so caches survive a redundant call.
        if (learningEnabled == enabled) return
        learningEnabled = enabled
        invalidatePinyinDecoding()
        cachedAssociationData = null
    }

    fun loadMoreCandidates(): ChineseKeyboardState {
        // Page 5 with maximum 12 grows the limit 5, 10, 12, 12. Only the decoding is
        // limit-dependent, so it is invalidated only when the limit really moves.
        val nextLimit = (visibleCandidateLimit + candidatePageSize).coerceAtMost(maxCandidates)
        if (nextLimit != visibleCandidateLimit) invalidatePinyinDecoding()
        visibleCandidateLimit = nextLimit
        return state()
    }

    fun loadAllCandidates(): ChineseKeyboardState {
        if (visibleCandidateLimit != maxCandidates) invalidatePinyinDecoding()
        visibleCandidateLimit = maxCandidates
        return state()
    }

    /**
     * Reading the lazy properties forces them to build now instead of on the first key.
     */
    fun prepare() {
        pinyinDecoder.prepare()
        associationEntriesByFirstCharacter
        genericAssociationEntries
    }

    fun state(): ChineseKeyboardState {
        // Empty input shows either nothing or predictions for predictionSource, sliced to the
        // visible page.
        if (rawInput.isEmpty()) {
            val source = predictionSource
                ?: return ChineseKeyboardState(
                    mode = mode,
                    rawInput = "",
                    compositionText = "",
                    candidates = emptyList(),
                )
            val associationData = associationData(source)
            val visible = associationData.predictions.take(visibleCandidateLimit)
            return ChineseKeyboardState(
                mode = mode,
                rawInput = "",
                compositionText = "",
                candidates = visible,
                predictionSource = source,
                hasMoreCandidates = associationData.predictions.size > visible.size,
            )
        }

        if (mode != ChineseKeyboardMode.STROKE) {
            val syllableInput = normalizedPinyinInput()
            // Input made only of separators shows the raw keys with no candidates.
            if (syllableInput.isEmpty()) {
                return ChineseKeyboardState(mode, rawInput, rawInput, emptyList())
            }

            // scoreBoost is a constant zero when learning is off, matching learningScore.
            val decoding = cachedPinyinDecoding ?: pinyinDecoder.decode(
                mode = mode,
                normalizedInput = syllableInput,
                associationWeights = currentAssociationWeights(),
                scoreBoost = if (learningEnabled) learningStore::score else NO_LEARNING_SCORE,
                selectedPinyin = selectedPinyin,
                explicitBoundaries = explicitSyllableBoundaries(),
                limit = visibleCandidateLimit,
            ).also { cachedPinyinDecoding = it }
            return ChineseKeyboardState(
                mode = mode,
                rawInput = rawInput,
                compositionText = if (
                    mode == ChineseKeyboardMode.PINYIN_26 && rawInput.contains(PINYIN_SEPARATOR)
                ) {
                    rawInput
                } else {
                    decoding.compositionText
                },
                candidates = decoding.candidates,
                pinyinCandidates = decoding.pinyinCandidates,
                selectedPinyin = selectedPinyin,
                hasMoreCandidates = decoding.hasMoreCandidates,
            )
        }

        // Exact stroke matches first, then learned score, frequency and lexicon order.
        val allStrokeCandidates = lexiconEntries
            .withIndex()
            .filter { (_, entry) -> entry.strokeCode.matchesStrokePrefix(rawInput) }
            .sortedWith(
                compareByDescending<IndexedValue<ChineseLexiconEntry>> { it.value.strokeCode.length == rawInput.length }
                    .thenByDescending { learningScore(it.value.text) }
                    .thenByDescending { it.value.frequency }
                    .thenBy { it.index }
            )
            .map(IndexedValue<ChineseLexiconEntry>::value)
            .distinctBy(ChineseLexiconEntry::text)
            .take(maxCandidates)
            .map { entry ->
                ChineseKeyboardCandidate(
                    entry.text,
                    entry.strokeCode.map { strokeLabel(it) }.joinToString(""),
                )
            }
        // The stroke list is rebuilt on every call, up to maxCandidates, then sliced, so paging
        // needs no invalidation here.
        val visible = allStrokeCandidates.take(visibleCandidateLimit)
        return ChineseKeyboardState(
            mode = mode,
            rawInput = rawInput,
            compositionText = rawInput.map { strokeLabel(it) }.joinToString(""),
            candidates = visible,
            hasMoreCandidates = allStrokeCandidates.size > visible.size,
        )
    }

    private fun currentAssociationWeights(): Map<String, Int> {
        // With no selection there is nothing to weight.
        val source = associationContext ?: return emptyMap()
        return associationData(source).weights
    }

    /**
     * Entry "hsp" matches pattern "hxp" ('x' matches any stroke) and "hs" (trailing strokes are
     * free), but not "hspd", which is longer.
     */
    private fun String.matchesStrokePrefix(pattern: String): Boolean =
        length >= pattern.length && pattern.indices.all { index ->
            pattern[index] == WILDCARD || pattern[index] == this[index]
        }

    /**
     * Results for the same context are reused until another context or a learning toggle replaces
     * the slot.
     */
    private fun associationData(context: String): AssociationData {
        val cached = cachedAssociationData
        if (cached != null && cached.source == context) return cached

        // Each key contributes lexicon associations and, except the wildcard, word continuations
        // derived from the lexicon.
        val associations = predictionKeys(context)
            .asSequence()
            .flatMap { key ->
                sequence {
                    yieldAll(lexicon.associations(key))
                    if (key != WILDCARD_PREDICTION_KEY) yieldAll(derivedAssociations(key))
                }
            }
            .toList()
        val scoreComparator = compareByDescending<ChineseAssociationEntry> { learningScore(it.text) }
            .thenByDescending(ChineseAssociationEntry::frequency)
        // Context-specific entries come first and generic ones after, and distinctBy keeps the
        // first occurrence. So a text found in both keeps its specific rank, and the context text
        // itself never predicts itself.
        val predictions = (
            associations
                .asSequence()
                .filter { it.text.isNotBlank() && it.text != context }
                .sortedWith(scoreComparator) +
                genericAssociationEntries.asSequence().sortedWith(scoreComparator)
            )
            .distinctBy(ChineseAssociationEntry::text)
            .take(maxCandidates)
            .map { ChineseKeyboardCandidate(it.text, "") }
            .toList()
        // Weights keep the highest frequency seen for each text across all keys, for the decoder's
        // association boost.
        val weights = associations
            .groupBy(ChineseAssociationEntry::text)
            .mapValues { (_, entries) -> entries.maxOf(ChineseAssociationEntry::frequency) }

        return AssociationData(
            source = context,
            predictions = predictions,
            weights = weights,
        ).also { cachedAssociationData = it }
    }

    /**
     * "你好" gives ["你好", "好", "*"], and "你" gives ["你", "*"]. One character stored as a surrogate
     * pair has length 2, so its last code point equals the whole text, and distinct drops the
     * repeat.
     */
    private fun predictionKeys(text: String): List<String> = buildList {
        add(text)
        if (text.length > 1) add(text.substring(text.offsetByCodePoints(text.length, -1)))
        add(WILDCARD_PREDICTION_KEY)
    }.distinct()

    private fun derivedAssociations(prefix: String): Sequence<ChineseAssociationEntry> {
        val first = prefix.firstCodePointText()
        // Prefix "你" and entry "你好" yield an association "好" carrying the frequency of "你好".
        // Lengths compare UTF-16 units.
        return associationEntriesByFirstCharacter[first]
            .orEmpty()
            .asSequence()
            .filter { entry -> entry.text.length > prefix.length && entry.text.startsWith(prefix) }
            .map { entry ->
                ChineseAssociationEntry(
                    prefix,
                    entry.text.substring(prefix.length),
                    entry.frequency,
                )
            }
    }

    /**
     * Keeps a surrogate pair whole. The string needs at least one code point.
     */
    private fun String.firstCodePointText(): String = substring(0, offsetByCodePoints(0, 1))

    private fun normalizedPinyinInput(): String = rawInput.filterNot { it == PINYIN_SEPARATOR }

    /**
     * What is left of rawInput once the pinyin candidate [text] has taken its keys: its code is
     * the pinyin it consumed, so "你" coded "ni" leaves "hao" of "nihao". Stroke candidates and
     * candidates covering all keys leave nothing.
     */
    private fun inputAfter(text: String): String {
        if (mode == ChineseKeyboardMode.STROKE || rawInput.isEmpty()) return ""
        // When nothing is cached, state() is run only to fill the cache. If it returns without
        // decoding, the cache stays null and nothing is left.
        val decoding = cachedPinyinDecoding ?: run { state(); cachedPinyinDecoding } ?: return ""
        // Counts the letters of the candidate's code, ignoring separators. A text not among the
        // decoded candidates leaves nothing.
        var consumed = decoding.candidates.firstOrNull { it.text == text }
            ?.code?.count { it != PINYIN_SEPARATOR } ?: return ""
        var index = 0
        // Skips that many letters of rawInput, stepping over separators: "ni'hao" with code "ni"
        // stops at index 2, and trimming the leading separator of "'hao" leaves "hao".
        while (index < rawInput.length && consumed > 0) {
            if (rawInput[index] != PINYIN_SEPARATOR) consumed--
            index++
        }
        return rawInput.substring(index).trimStart(PINYIN_SEPARATOR)
    }

    /**
     * Records each separator's position as a count of letters before it, which matches indices in
     * the separator-free input: "xi'an" gives {2}. A doubled separator adds the same position
     * once.
     */
    private fun explicitSyllableBoundaries(): Set<Int> {
        var consumedLetters = 0
        return buildSet {
            rawInput.forEach { character ->
                if (character == PINYIN_SEPARATOR) {
                    add(consumedLetters)
                } else {
                    consumedLetters++
                }
            }
        }
    }

    private fun learningScore(candidateText: String): Int =
        if (learningEnabled) learningStore.score(candidateText) else 0

    private fun invalidatePinyinDecoding() {
        cachedPinyinDecoding = null
    }

    private fun resetCandidatePage() {
        visibleCandidateLimit = candidatePageSize
    }

    /**
     * The separator is allowed in both pinyin modes. In stroke mode the wildcard is one of the
     * stroke keys.
     */
    private fun Char.isValidKey(): Boolean = when (mode) {
        ChineseKeyboardMode.PINYIN_26 ->
            this in 'a'..'z' || this == PINYIN_SEPARATOR
        ChineseKeyboardMode.PINYIN_9 -> this in '2'..'9' || this == PINYIN_SEPARATOR
        ChineseKeyboardMode.STROKE -> this in STROKE_KEYS
    }

    /**
     * One cached result: predictions already capped at maxCandidates, and weights by text.
     */
    private data class AssociationData(
        val source: String,
        val predictions: List<ChineseKeyboardCandidate>,
        val weights: Map<String, Int>,
    )

    private companion object {
        const val STROKE_KEYS = "hspdzx"
        const val WILDCARD = 'x'
        const val PINYIN_SEPARATOR = '\''
        const val WILDCARD_PREDICTION_KEY = "*"
        const val GENERIC_ASSOCIATION_MAX_FREQUENCY = 500
        val NO_LEARNING_SCORE = { _: String -> 0 }

        // Maps a stroke key to the glyph shown for it.
        fun strokeLabel(code: Char): Char = when (code) {
            'd' -> '\u4e36'
            'h' -> '\u4e00'
            'p' -> '\u4e3f'
            's' -> '\u4e28'
            'x' -> '*'
            'z' -> '\u4e5b'
            else -> code
        }
    }
}

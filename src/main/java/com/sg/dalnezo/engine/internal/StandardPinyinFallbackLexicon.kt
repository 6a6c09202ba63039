/*
 * Builds synthetic single-character lexicon entries for the standard pinyin syllables that a base
 * lexicon does not cover. Base entries whose text is one code point are grouped by normalized
 * pinyin. Each syllable parsed from the embedded reference table that has no such group gets an
 * entry whose text is borrowed from the base character with the nearest pinyin by edit distance.
 * Both sides are normalized the same way (lowercase, ü to v), so lookups match. Fallback
 * frequencies count down from 1,000 in reference-table order.
 */
package com.sg.dalnezo.engine.internal

import kotlin.math.absoluteValue

object StandardPinyinFallbackLexicon {

    /**
     * The fallback list is computed once here, and the lambda handed to ChineseLexicon returns
     * that same list on every call.
     */
    fun create(baseEntries: List<ChineseLexiconEntry>): ChineseLexicon {
        val fallback = buildFallbackEntries(baseEntries)
        return ChineseLexicon { fallback }
    }

    internal fun buildFallbackEntries(
        baseEntries: List<ChineseLexiconEntry>,
    ): List<ChineseLexiconEntry> {
        // Only entries whose text is exactly one code point count, so a two-character word read
        // "ma" does not mark "ma" as covered. Keys are normalized, which puts "lü" and "lv" in the
        // same group.
        val normalizedBase = baseEntries
            .asSequence()
            .filter { isSingleCharacterEntry(it) }
            .groupBy { normalizePinyin(it.pinyin) }
            .mapValues { (_, values) ->
                values.sortedWith(
                    compareByDescending<ChineseLexiconEntry> { it.frequency }
                        .thenBy { it.text },
                )
            }
        // Sorting before distinctBy keeps only the highest-frequency occurrence of a character
        // listed under several readings, so that reading is the one distances are measured
        // against.
        val rankedPool = normalizedBase.values
            .asSequence()
            .flatMap { it.asSequence() }
            .map {
                RankedEntry(
                    text = it.text,
                    normalizedPinyin = normalizePinyin(it.pinyin),
                    frequency = it.frequency,
                )
            }
            .sortedWith(
                compareByDescending<RankedEntry> { it.frequency }
                    .thenBy { it.text },
            )
            .distinctBy { it.text }
            .toList()
        // The syllables are normalized exactly like the keys of normalizedBase, so containsKey
        // compares like with like.
        val missingSyllables = standardSyllables()
            .asSequence()
            .filterNot(normalizedBase::containsKey)
            .toList()

        // The index follows reference-table order. The first missing syllable gets 1,000 and the
        // second 999, and from the thousandth onward the value stays at 1.
        return missingSyllables.mapIndexed { index, syllable ->
            ChineseLexiconEntry(
                text = chooseFallbackText(
                    syllable = syllable,
                    pool = rankedPool,
                ),
                pinyin = syllable,
                frequency = (FALLBACK_BASE_FREQUENCY - index).coerceAtLeast(1),
            )
        }
    }

    internal fun standardSyllables(): Set<String> {
        // The regex matches only lowercase runs, so bracketed uppercase labels such as "[ZH]"
        // yield no tokens. A token like "lüe" comes out as "lve".
        return STANDARD_PINYIN_REFERENCE
            .lineSequence()
            .flatMap { line ->
                SYLLABLE_TOKEN_REGEX.findAll(line)
                    .map { normalizeSyllableToken(it.value) }
            }
            .filter { it.isNotBlank() }
            .toSet()
    }

    private fun chooseFallbackText(
        syllable: String,
        pool: List<RankedEntry>,
    ): String {
        // With no single-character base entries there is nothing to borrow, so a text is picked
        // from a fixed list by the syllable's hash.
        if (pool.isEmpty()) {
            return DEFAULT_FALLBACK_TEXTS[syllable.hashCode().absoluteValue % DEFAULT_FALLBACK_TEXTS.size]
        }

        val normalizedSyllable = normalizePinyin(syllable)
        // The nearest pinyin wins, then higher frequency, then text order. For a missing "zhei", a
        // candidate read "zhe" (distance 1) beats one read "zha" (distance 2: substitute e with a,
        // delete i).
        return pool
            .asSequence()
            .map { candidate ->
                candidate to pinyinDistance(normalizedSyllable, candidate.normalizedPinyin)
            }
            .minWithOrNull(
                compareBy<Pair<RankedEntry, Int>> { it.second }
                    .thenByDescending { it.first.frequency }
                    .thenBy { it.first.text },
            )
            ?.first
            ?.text
            ?: DEFAULT_FALLBACK_TEXTS[syllable.hashCode().absoluteValue % DEFAULT_FALLBACK_TEXTS.size]
    }

    // Levenshtein edit distance, using two rolling rows.
    private fun pinyinDistance(
        left: String,
        right: String,
    ): Int {
        if (left == right) return 0
        if (left.isEmpty()) return right.length
        if (right.isEmpty()) return left.length
        // The first row holds the distance from an empty prefix of left to each prefix of right,
        // i.e. 0, 1, 2 and so on.
        var previous = IntArray(right.length + 1) { it }
        var current = IntArray(right.length + 1)
        for (leftIndex in left.indices) {
            current[0] = leftIndex + 1
            for (rightIndex in right.indices) {
                val substitutionCost = if (left[leftIndex] == right[rightIndex]) 0 else 1
                // The three terms are insertion, deletion and substitution, in that order.
                current[rightIndex + 1] = minOf(
                    current[rightIndex] + 1,
                    previous[rightIndex + 1] + 1,
                    previous[rightIndex] + substitutionCost,
                )
            }
            // The swap reuses the two arrays instead of allocating a new row each time. After the
            // final swap the last computed row sits in previous, which is why the result is read
            // from it; "zhi" against "zi" yields 1.
            val swap = previous
            previous = current
            current = swap
        }
        return previous[right.length]
    }

    private fun normalizeSyllableToken(token: String): String {
        return normalizePinyin(token)
    }

    private fun normalizePinyin(pinyin: String): String {
        return pinyin
            .lowercase()
            .replace('ü', 'v')
    }

    /**
     * codePointCount treats a surrogate pair as one character, so an ideograph outside the Basic
     * Multilingual Plane still qualifies.
     */
    private fun isSingleCharacterEntry(entry: ChineseLexiconEntry): Boolean {
        return entry.text.codePointCount(0, entry.text.length) == 1
    }

    data class RankedEntry(
        val text: String,
        val normalizedPinyin: String,
        val frequency: Int,
    )

    /**
     * This is the frequency given to the first missing syllable; later ones count down from it.
     */
    private const val FALLBACK_BASE_FREQUENCY = 1_000
    private val SYLLABLE_TOKEN_REGEX = Regex("[a-zü]+")
    /**
     * These texts are used only when no borrowed character is available.
     */
    private val DEFAULT_FALLBACK_TEXTS = listOf("字", "词", "音", "拼", "候", "选", "文", "本")

    private val STANDARD_PINYIN_REFERENCE = """
        [A] a ai an ang ao
        [B] ba bai ban bang bao bei ben beng bi bian biao bie bin bing bo bu
        [C] ca cai can cang cao ce ceng ci cong cou cu cuan cui cun cuo
        [D] da dai dan dang dao de dei deng di diu dian diao die ding dong dou du duan dui dun duo
        [E] e ei en er
        [F] fa fan fang fei fen feng fo fou fu
        [G] ga gai gan gang gao ge gei gen geng gong gou gu gua guai guan guang gui gun guo
        [H] ha hai han hang hao he hei hen heng hong hou hu hua huai huan huang hui hun huo
        [J] ji jia jian jiang jiao jie jin jing jiong jiu ju juan jue jun
        [K] ka kai kan kang kao ke ken keng kong kou ku kua kuai kuan kuang kui kun kuo
        [L] la lai lan lang lao le lei leng li lia lian liang liao lie lin ling liu long lou lu lü luan lüe lun luo
        [M] ma mai man mang mao me mei men meng mi mian miao mie min ming miu mo mou mu
        [N] na nai nan nang nao ne nei nen neng ni nian niang niao nie nin ning niu nong nou nu nü nuan nüe nuo
        [O] o ou
        [P] pa pai pan pang pao pei pen peng pi pian piao pie pin ping po pou pu
        [Q] qi qia qian qiang qiao qie qin qing qiong qiu qu quan que qun
        [R] ran rang rao re ren reng ri rong rou ru ruan rui run ruo
        [S] sa sai san sang sao se sen seng si song sou su suan sui sun suo
        [T] ta tai tan tang tao te teng ti tian tiao tie ting tong tou tu tuan tui tun tuo
        [W] wa wai wan wang wei wen weng wo wu
        [X] xi xia xian xiang xiao xie xin xing xiong xiu xu xuan xue xun
        [Y] ya yan yang yao ye yi yin ying yo yong you yu yuan yue yun
        [Z] za zai zan zang zao ze zei zen zeng zi zong zou zu zuan zui zun zuo
        [ZH] zha zhai zhan zhang zhao zhe zhei zhen zheng zhi zhong zhou zhu zhua zhuai zhuan zhuang zhui zhun zhuo
        [CH] cha chai chan chang chao che chen cheng chi chong chou chu chuai chuan chuang chui chun chuo
        [SH] sha shai shan shang shao she shei shen sheng shi shou shu shua shuai shuan shuang shui shun shuo
    """.trimIndent()
}

/*
 * Holds one lexicon word, rejects invalid data at construction, and offers normalized forms of its
 * pinyin and stroke code.
 */
package com.sg.dalnezo.engine

/**
 * IME Lexicon Entry
 * 
 * Represents a lexicon word entry.
 */
data class ImeLexiconEntry(
    val text: String,
    val pinyin: String,
    val frequency: Int = 0,
    val strokeCode: String = "",
) {
    /**
     * 校验词条
     * */
    init {
        require(text.isNotBlank()) { "补充词条文本不能为空" }
        require(normalizedPinyin().isNotEmpty()) { "补充词条拼音不能为空" }
        // The check runs on the normalized form, so uppercase letters and ü are accepted; "Lü"
        // normalizes to "lv".
        require(normalizedPinyin().all { it in 'a'..'z' || it == 'v' || it == PINYIN_SEPARATOR }) {
            "补充词条拼音只能包含 a-z、ü 或英文单引号"
        }
        // This uses raw pinyin, so a leading, trailing or doubled apostrophe such as "xi''an"
        // yields a blank piece and fails.
        require(pinyin.split(PINYIN_SEPARATOR).all { it.isNotBlank() }) {
            "补充词条拼音分隔符前后必须包含音节"
        }
        require(frequency >= 0) { "补充词条词频不能小于 0" }
        // An empty strokeCode passes, since all is true on an empty string.
        require(normalizedStrokeCode().all { it in STROKE_CODES }) { "补充词条笔画编码只能包含 h/s/p/d/z" }
    }

    internal fun normalizedPinyin(): String = pinyin
        .lowercase()
        .replace('ü', 'v')
        .filter { it != PINYIN_SEPARATOR }

    /**
     * Keeps apostrophes: "Xi'an" gives "xi'an" here but "xian" from normalizedPinyin; without an
     * apostrophe the result is empty.
     */
    internal fun normalizedSegmentedPinyin(): String = if (pinyin.contains(PINYIN_SEPARATOR)) {
        pinyin
            .lowercase()
            .replace('ü', 'v')
    } else {
        ""
    }

    internal fun normalizedStrokeCode(): String = strokeCode.lowercase()

    private companion object {
        const val PINYIN_SEPARATOR = '\''
        const val STROKE_CODES = "hspdz"
    }
}

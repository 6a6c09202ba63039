package com.sg.dalnezo.engine

/**
 * IME 联想词条。
 * 
 * 表示前文到联想词的映射关系及词频权重。
 * 
 * @property previousText 前文
 * @property text 联想词
 * @property frequency 词频权重
 */
data class ImeAssociationEntry(
    val previousText: String,
    val text: String,
    val frequency: Int = 0,
) {
    /**
     * Whitespace-only text is rejected too; zero frequency is allowed and is the default.
     */
    init {
        require(previousText.isNotBlank()) { "联想词条前文不能为空" }
        require(text.isNotBlank()) { "联想词条文本不能为空" }
        require(frequency >= 0) { "联想词条词频不能小于 0" }
    }
}

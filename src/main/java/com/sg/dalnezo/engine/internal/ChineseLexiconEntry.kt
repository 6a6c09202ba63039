package com.sg.dalnezo.engine.internal

/**
 * 词库条目：汉字（或词语）、拼音和笔画编码
 */
data class ChineseLexiconEntry(
    val text: String,          // 汉字或词语
    val pinyin: String,        // 拼音
    val strokeCode: String = "", // 笔画编码
    val frequency: Int = 0,    // 词频
    val segmentedPinyin: String = "" // 分词后的拼音
)

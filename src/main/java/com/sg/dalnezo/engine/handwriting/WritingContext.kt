package com.sg.dalnezo.engine.handwriting

/**
 * 写作上下文。
 *
 * @property languageTag 目标语言 BCP-47 标签（如 zh-Hans / zh-Hant / ja-Jpan / en-US）
 * @property preContext  前文上下文
 * @property writingAreaWidth  书写区域宽度
 * @property writingAreaHeight 书写区域高度
 * @property maxCandidates     最大候选数量，必须为正数
 */
data class WritingContext(
    val languageTag: String = "zh-Hans",
    val preContext: String = "",
    val writingAreaWidth: Float = 0f,
    val writingAreaHeight: Float = 0f,
    val maxCandidates: Int = 8,
) {
    init {
        // Runs on every construction, copy() included, so a zero or negative count throws
        // IllegalArgumentException.
        require(maxCandidates > 0) { "maxCandidates must be positive" }
    }
}

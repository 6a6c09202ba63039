package com.sg.dalnezo.engine

import kotlin.jvm.JvmOverloads

/**
 * IME 引擎配置。
 * 
 * 定义词库路径、候选词数量、分页大小等参数。
 * 
 * @property maxCandidates 最大候选词数量
 * @property lexiconAssetPath 主词库 asset 路径
 * @property associationAssetPath 联想词库 asset 路径
 * @property learningStore 学习存储实例
 * @property supplementalLexiconProvider 补充词库提供者
 * @property extendedLexiconAssetPath 扩展词库 asset 路径
 * @property candidatePageSize 候选词分页大小
 */
data class ImeEngineConfig @JvmOverloads constructor(
    val maxCandidates: Int = 512,
    val lexiconAssetPath: String = "ime/pinyin_lexicon.tsv",
    val associationAssetPath: String? = "ime/associations.tsv",
    val learningStore: CandidateLearningStore = NoOpCandidateLearningStore,
    val supplementalLexiconProvider: ImeLexiconProvider = EmptyImeLexiconProvider,
    val extendedLexiconAssetPath: String? = "ime/pinyin_extended_lexicon.tsv",
    val candidatePageSize: Int = minOf(64, maxCandidates),
) {
    /**
     * Failed checks throw IllegalArgumentException at construction; nullable asset paths are not
     * checked here.
     */
    init {
        require(maxCandidates > 0) { "maxCandidates 必须大于 0" }
        require(candidatePageSize > 0) { "candidatePageSize 必须大于 0" }
        // The default minOf(64, maxCandidates) always passes; maxCandidates 10 gives page size 10.
        // Only explicit values fail.
        require(candidatePageSize <= maxCandidates) { "candidatePageSize 不能大于 maxCandidates" }
        require(lexiconAssetPath.isNotBlank()) { "词库资源路径不能为空" }
    }
}

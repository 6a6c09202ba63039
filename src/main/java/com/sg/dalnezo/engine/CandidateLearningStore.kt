package com.sg.dalnezo.engine

/**
 * 候选词学习存储接口。
 */
interface CandidateLearningStore {
    /**
     * 记录用户选择的候选词。
     * 
     * @param candidateText 用户选择的文本
     */
    fun record(candidateText: String)

    /**
     * 获取候选词的分值。
     * 
     * @param candidateText 候选文本
     * @return 分值
     */
    fun score(candidateText: String): Int
}

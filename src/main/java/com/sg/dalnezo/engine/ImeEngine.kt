package com.sg.dalnezo.engine

import java.io.Closeable

/**
 * IME 引擎接口。
 * 
 * 定义输入法引擎的核心能力。
 */
interface ImeEngine : Closeable {
    /** 获取当前状态 */
    val state: ImeState

    /** 设置状态监听器 */
    fun setListener(listener: ImeEngineListener?)

    /** 初始化引擎 */
    fun initialize()

    /** 输入按键 */
    fun inputKey(key: Char)

    /** 退格键 */
    fun backspace()

    /** 清空输入 */
    fun clear()

    /** 切换输入模式 */
    fun switchMode(mode: ImeInputMode)

    /**
     * 选择候选词。
     * 
     * @param text 候选文本
     */
    fun selectCandidate(text: String)

    /** 选择拼音候选 */
    fun selectPinyin(pinyin: String)

    /** 加载更多候选词 */
    fun loadMoreCandidates()

    /** 加载全部候选词 */
    fun loadAllCandidates()

    /** 设置学习功能开关 */
    fun setLearningEnabled(enabled: Boolean)

    /** 关闭引擎 */
    override fun close()
}

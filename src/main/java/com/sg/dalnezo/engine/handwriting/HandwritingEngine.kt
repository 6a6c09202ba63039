package com.sg.dalnezo.engine.handwriting

import java.io.Closeable

/**
 * 抽象手写引擎契约。
 *
 * 失败通过 [EngineResult.Failure] 返回。
 * 识别器绑定单一输入语言。
 */
interface HandwritingEngine : Closeable {

    /** 绑定语言的 BCP-47 标签。 */
    val languageTag: String

    /**
     * 准备引擎。
     * @return 可取消的句柄
     */
    fun prepare(callback: EngineCallback<Unit>): Cancellable

    /**
     * 识别一段墨迹, 返回候选。
     * @param ink 书写笔画
     * @param context 书写上下文
     * @return 可取消的句柄
     */
    fun recognize(
        ink: HandwritingInk,
        context: WritingContext,
        callback: EngineCallback<HandwritingRecognition>,
    ): Cancellable

    /** 释放引擎底层资源。 */
    override fun close()
}

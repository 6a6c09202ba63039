/*
 * Builds IME and handwriting engines from a Context and config, and assembles the lexicon the IME
 * engine loads. create passes DefaultImeEngine a loader lambda rather than a loaded lexicon, so
 * assets are read only when the engine invokes it. createAndInitialize adds listener registration
 * and initialization on top of create. loadLexicon merges TSV assets with the demo and
 * supplemental lexicons, then appends a pinyin fallback derived from the merged entries.
 */
package com.sg.dalnezo.engine

import android.content.Context
import com.sg.dalnezo.engine.handwriting.HandwritingEngine
import com.sg.dalnezo.engine.internal.ChineseLexicon
import com.sg.dalnezo.engine.internal.CompositeChineseLexicon
import com.sg.dalnezo.engine.internal.DefaultImeEngine
import com.sg.dalnezo.engine.internal.DemoChineseLexicon
import com.sg.dalnezo.engine.internal.StandardPinyinFallbackLexicon
import com.sg.dalnezo.engine.internal.SupplementalChineseLexicon
import com.sg.dalnezo.engine.internal.TsvChineseLexicon
import com.sg.dalnezo.engine.internal.handwriting.MlKitHandwritingEngine

/**
 * IME Engine Factory
 * 
 * 提供 Java-friendly 的创建 API。
 */
object ImeEngineFactory {

    /**
     * 创建 IME 引擎
     * 
     * @param context Android 上下文
     * @param config 配置
     * @return 新创建的引擎实例（未初始化）
     */
    @JvmStatic
    @JvmOverloads
    fun create(context: Context, config: ImeEngineConfig = ImeEngineConfig()): ImeEngine {
        // The loader lambda captures the application context rather than the caller's, so it does
        // not keep a short-lived context such as an Activity reachable.
        val applicationContext = context.applicationContext
        return DefaultImeEngine(
            config = config,
            lexiconLoader = {
                loadLexicon(applicationContext, config)
            },
        )
    }

    /**
     * 创建并初始化 IME 引擎
     * 
     * @param context Android 上下文
     * @param listener 事件监听器
     * @param config 配置
     * @return 新创建的已初始化引擎实例
     */
    @JvmStatic
    @JvmOverloads
    fun createAndInitialize(
        context: Context,
        listener: ImeEngineListener,
        config: ImeEngineConfig = ImeEngineConfig(),
    ): ImeEngine {
        val engine = create(context, config)
        // The listener is registered before initialize so it is already set while initialization
        // runs.
        engine.setListener(listener)
        engine.initialize()
        return engine
    }

    // ============ 手写引擎创建 ============

    /**
     * 创建手写引擎（MlKit 实现）
     * 
     * @param context Android 上下文
     * @param languageTag 识别语言标签，默认 zh-Hans
     * @param requireWifiForDownload 是否需要 WiFi 才能下载
     * @return 新创建的手写引擎实例
     */
    @JvmStatic
    @JvmOverloads
    fun createHandwritingEngine(
        context: Context,
        languageTag: String = "zh-Hans",
        requireWifiForDownload: Boolean = false,
    ): HandwritingEngine {
        return MlKitHandwritingEngine(context.applicationContext, languageTag, requireWifiForDownload)
    }

    /**
     * A configured asset path that does not exist makes assets.open throw, and that exception
     * leaves this method uncaught.
     */
    private fun loadLexicon(context: Context, config: ImeEngineConfig): ChineseLexicon {
        // 加载主词典，可附带联想词典
        val lexicon = context.assets.open(config.lexiconAssetPath).use { input ->
            val associationPath = config.associationAssetPath
            if (associationPath == null) {
                TsvChineseLexicon.load(input)
            } else {
                // Both streams stay open for the single load call and are closed by the nested use
                // blocks.
                context.assets.open(associationPath).use { associationInput ->
                    TsvChineseLexicon.load(input, associationInput)
                }
            }
        }

        // 加载增补词典
        val supplementalLexicon = SupplementalChineseLexicon(provider = config.supplementalLexiconProvider)
        val extendedLexicon = config.extendedLexiconAssetPath?.let { extendedAssetPath ->
            // 加载扩展词典（可选）
            context.assets.open(extendedAssetPath).use { input ->
                TsvChineseLexicon.load(input)
            }
        }

        // Only extendedLexicon can be null here, when no extended asset path is configured;
        // listOfNotNull drops it.
        val baseLexicons = listOfNotNull(
            DemoChineseLexicon,
            lexicon,
            extendedLexicon,
            supplementalLexicon,
        )
        val combinedLexicon = CompositeChineseLexicon(*baseLexicons.toTypedArray())
        // The fallback is built from the merged entries of all four sources and is then placed
        // after them in a second composite.
        val fallbackLexicon = StandardPinyinFallbackLexicon.create(combinedLexicon.entries())

        // 在合并词典之后追加标准拼音兜底词典
        return CompositeChineseLexicon(combinedLexicon, fallbackLexicon)
    }
}

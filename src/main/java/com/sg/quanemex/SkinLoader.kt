/*
 * Keeps the skin state for the whole process in one singleton. init must run first to capture the
 * application context and create the ResourceCache. applySkin then builds a SkinResources over the
 * app's base resources and that cache, but only when the cache holds resources. Both applySkin and
 * clearSkin invalidate SkinManager's drawable cache and bump a counter published through a Compose
 * MutableState, so composables reading skinUpdateState recompose. getSkinContext hands out a
 * ContextWrapper over the current SkinResources.
 */
package com.sg.quanemex

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.sg.beldelix.Logger

/**
 * 皮肤加载器
 * 负责初始化、加载和应用皮肤
 * 管理皮肤资源的生命周期
 */
object SkinLoader {
    private const val TAG = "SkinLoader"

    /**
     * Null until init runs; applySkin returns false while it is null.
     */
    private var appContext: Context? = null
    private var resourceCache: ResourceCache? = null
    /**
     * Non-null only after a successful applySkin and until clearSkin; hasSkin and getSkinContext
     * both depend on it.
     */
    private var skinResources: SkinResources? = null

    // 皮肤更新计数与状态
    private var skinUpdateCounter = 0L
    /**
     * Changes on every apply or clear, for example from 0 to 1 after the first applySkin, so
     * readers recompose even if the skin content is unchanged.
     */
    val skinUpdateState: MutableState<Long> = mutableStateOf(0L)

    /**
     * 初始化皮肤加载器
     */
    fun init(context: Context) {
        appContext = context.applicationContext
        // Calling init again replaces the cache but leaves any skinResources already built on the
        // old one.
        resourceCache = ResourceCache(context)
        Logger.error("SkinLoader initialized")
    }

    /**
     * 获取当前应用的皮肤资源
     *
     * @return 如果皮肤已应用返回资源对象，否则返回 null
     */
    fun getSkinResources(): SkinResources? {
        return skinResources
    }

    /**
     * 应用已安装的皮肤
     *
     * @return 是否成功应用皮肤
     */
    fun applySkin(): Boolean {
        val context = appContext ?: run {
            Logger.error("SkinLoader not initialized. Call init() first.")
            return false
        }

        val cache = resourceCache ?: run {
            Logger.error("ResourceCache not initialized.")
            return false
        }

        return try {
            // With nothing cached, this returns false without touching skinResources or the
            // counter, so a skin applied earlier stays in place.
            if (!cache.hasResources()) {
                return false
            }

            // 创建 SkinResources 对象
            skinResources = SkinResources(
                base = context.resources,
                cache = cache
            )

            // 清除 SkinManager 的缓存
            SkinManager.invalidateDrawableCache()

            // 通知 UI 更新
            skinUpdateCounter++
            skinUpdateState.value = skinUpdateCounter
            Logger.error("Skin applied successfully")
            true
        } catch (e: Exception) {
            Logger.error("Failed to apply skin${e}")
            false
        }
    }

    /**
     * 清除皮肤及资源缓存
     */
    suspend fun clearSkin() {
        // Drops the applied skin so hasSkin reports false, then empties the shared cache; each
        // step does nothing if its field was never set.
        skinResources?.clearCache()
        skinResources = null
        resourceCache?.clear()

        // 清除 SkinManager 的缓存
        SkinManager.invalidateDrawableCache()

        // 通知 UI 更新
        skinUpdateCounter++
        skinUpdateState.value = skinUpdateCounter

        Logger.error("Skin cleared")
    }

    /**
     * 获取当前皮肤信息
     */
    fun getSkinInfo(): String? {
        return resourceCache?.getSkinInfo()
    }

    /**
     * 获取缓存大小
     */
    fun getCacheSize(): Long {
        // Returns 0 before init.
        return resourceCache?.getCacheSize() ?: 0
    }

    /**
     * 是否有皮肤应用
     */
    fun hasSkin(): Boolean {
        return skinResources != null
    }

    /**
     * 获取 ResourceCache 实例
     */
    fun getCache(): ResourceCache? {
        return resourceCache
    }

    /**
     * 获取包装后的Context
     * 已应用皮肤时返回使用皮肤资源的Context，否则返回原Context
     */
    fun getSkinContext(baseContext: Context): Context {
        // A new wrapper is built on each call, so a caller must call again after applySkin or
        // clearSkin to see the change.
        val resources = skinResources ?: return baseContext
        return SkinContextWrapper(baseContext, resources)
    }
}

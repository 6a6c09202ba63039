/*
 * Context that returns the given SkinResources from getResources and sends every other call to the
 * wrapped base context.
 */
package com.sg.quanemex

import android.content.Context
import android.content.ContextWrapper

/**
 * 皮肤Context包装器
 * 通过包装Context来返回自定义资源
 */
class SkinContextWrapper(
    base: Context,
    private val skinResources: SkinResources
) : ContextWrapper(base) {

    override fun getResources(): SkinResources {
        return skinResources
    }
}

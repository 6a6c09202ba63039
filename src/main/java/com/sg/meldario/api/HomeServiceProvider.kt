/*
 * Route constants and helpers that open the home, skin list and course list pages through
 * TheRouter, plus a lookup for the HomeProviderApi implementation. Each helper returns silently
 * when the context is null. Each sets FLAG_ACTIVITY_NEW_TASK and passes the optional callback
 * through to navigation().
 */
package com.sg.meldario.api

import android.content.Context
import android.content.Intent
import com.sg.meldario.api.bean.IntoMainType
import com.therouter.TheRouter
import com.therouter.router.interceptor.NavigationCallback

const val ROUTE_PATH_HOME = "https://yt/home"

const val ROUTE_PATH_SKIN_LIST = "https://hd/skinList"
const val ROUTE_PATH_COURSE_LIST = "https://hd/courseList"

/**
 * 跳转首页
 * @param intoType 入口类型 参照IntoMainType
 */
@JvmOverloads
fun navigateToMainPage(
    context: Context?,
    intoType: String = IntoMainType.DEFAULT_INTO,
    callback: NavigationCallback? = null
) {
    // A null context means nothing is built or launched.
    context ?: return

    val navigator = TheRouter.build(ROUTE_PATH_HOME)
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .withString("intoType", intoType)
    //情绪陪伴入口额外清除首页之上的页面
    if (intoType == IntoMainType.EMOTIONAL_CHAT_INTO) {
        // This runs before navigation(), so the extra flag applies to this launch only when
        // intoType matches.
        navigator.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    navigator.navigation(context, callback)
}

//跳转皮肤列表
@JvmOverloads
fun navigateToSkinListPage(context: Context?, callback: NavigationCallback? = null) {
    context ?: return
    TheRouter.build(ROUTE_PATH_SKIN_LIST)
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .navigation(context, callback)
}

//跳转课程列表
@JvmOverloads
fun navigateToCourseListPage(context: Context?, callback: NavigationCallback? = null) {
    context ?: return
    TheRouter.build(ROUTE_PATH_COURSE_LIST)
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .navigation(context, callback)
}

// 获取HomeProviderApi实例的快捷方式
fun getHomeProvider(): HomeProviderApi? {
    // The result is nullable, so callers must handle a missing registered implementation.
    return TheRouter.get(HomeProviderApi::class.java)
}

/*
 * Holds the route strings for the account pages, navigation helpers for them built on TheRouter,
 * and the lookup for the AccountProviderApi implementation. Each helper does nothing when the
 * context is null. Otherwise it builds the route, adds the task flags and navigates, passing the
 * optional callback through. @JvmOverloads lets Java callers leave out the callback.
 */
package com.sg.melberio.api

import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import com.therouter.TheRouter
import com.therouter.router.interceptor.NavigationCallback

/**
 * TheRouter resolves a page by this exact string, so each route must match the path its
 * destination is registered under.
 */
const val ROUTE_PATH_LOGIN = "https://yt/login"

const val ROUTE_PATH_ACCOUNT_SETTING = "https://yt/accountSetting"

const val ROUTE_PATH_LOGOUT = "https://yt/logout"

const val ROUTE_PATH_USER_INFO = "https://yt/userInfo"

/**
 * 跳转到账号设置页面
 */
@JvmOverloads
fun navigateToAccountSettingPage(
    context: Context?,
    callback: NavigationCallback? = null
) {
    // When the context is null, no navigation happens and the callback is never invoked.
    context?.let {
        TheRouter.build(ROUTE_PATH_ACCOUNT_SETTING)
            .withFlags(FLAG_ACTIVITY_NEW_TASK)
            .withFlags(FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(it, callback)
    }
}

/**
 * 跳转到登录页面
 * @param result 传给登录页的syResult参数
 * @param isLauncher 是否是第一次启动
 * @param callback 跳转回调接口
 */
@JvmOverloads
fun navigateToLoginPage(
    context: Context?,
    result: String?,
    isLauncher: Boolean,
    callback: NavigationCallback? = null
) {
    context?.let {
        // The extra keys isLauncher and syResult must match the names the login page reads.
        TheRouter.build(ROUTE_PATH_LOGIN)
            .withFlags(FLAG_ACTIVITY_NEW_TASK)
            .withFlags(FLAG_ACTIVITY_SINGLE_TOP)
            .withBoolean("isLauncher", isLauncher)
            .apply {
                // A null result is passed on unchanged as the syResult extra, and apply returns
                // the same builder, so navigation continues on it.
                this.withString("syResult", result)
            }.navigation(it, callback)
    }
}

/**
 * 退出登录
 */
@JvmOverloads
fun navigateToLogoutPage(
    context: Context?,
    callback: NavigationCallback? = null
) {
    context?.let {
        TheRouter.build(ROUTE_PATH_LOGOUT)
            .withFlags(FLAG_ACTIVITY_NEW_TASK)
            .withFlags(FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(it, callback)
    }
}

/**
 * 跳转到用户信息页面
 */
@JvmOverloads
fun navigateToUserInfoPage(
    context: Context?,
    callback: NavigationCallback? = null
) {
    context?.let {
        TheRouter.build(ROUTE_PATH_USER_INFO)
            .withFlags(FLAG_ACTIVITY_NEW_TASK)
            .withFlags(FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(it, callback)
    }
}

/**
 * Returns whatever TheRouter.get yields for the AccountProviderApi interface; its type is inferred
 * from that call.
 */
fun getAccountProvider() = TheRouter.get(AccountProviderApi::class.java)

/*
 * Looks up the MineProviderApi implementation through TheRouter and defines route paths and
 * screen-type keys for navigation. navigateToSettingsPage sends one route and picks the screen
 * with a "screen_type" string extra, which should be one of the SCREEN_TYPE constants declared
 * here. Both navigation helpers do nothing when the context is null.
 */
package com.sg.brivotra.api

import android.content.Context
import android.content.Intent
import com.therouter.TheRouter
import com.therouter.router.interceptor.NavigationCallback
import kotlin.jvm.JvmOverloads

/**
 * The return type is nullable, so callers must handle the case where no implementation is found.
 */
fun getMineProviderApi(): MineProviderApi? {
    return TheRouter.get(MineProviderApi::class.java)
}

const val ROUTE_PATH_MINE = "https://yt/mine"

const val SCREEN_TYPE_FEEDBACK = "feedback"

const val SCREEN_TYPE_SETTING = "setting"

const val SCREEN_TYPE_TIMBRE = "TIMBRE"

const val SCREEN_TYPE_SITE_MSG = "site_msg"

const val SCREEN_TYPE_SOUND = "sound"

const val SCREEN_TYPE_KB_CANDTEXT_SIZE = "cand_text"

const val SCREEN_TYPE_HW_THICKNESS = "hw_thickness"

const val SCREEN_TYPE_ABOUT_US = "about_us"

const val SCREEN_TYPE_VERSION_INFO = "version_info"

/**
 * 无障碍设置
 */
const val ACCESSIBILITY_SETTING = "accessibility_setting"

const val SCREEN_SEX_SETTING = "sex"

const val SCREEN_TYPE_VIP_SUB_MANAGE = "vip_sub_manage"

/**
 * 跳转到我的页面
 */
@JvmOverloads
fun navigateToSettingsPage(
    context: Context?,
    screenType: String,
    callback: NavigationCallback? = null
) {
    // When the context is null, nothing is built, and the callback is never invoked.
    context?.let {
        // FLAG_ACTIVITY_NEW_TASK lets the page start from a non-Activity context, such as a
        // service or the application context.
        TheRouter.build(ROUTE_PATH_MINE)
            .withString("screen_type", screenType)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(context, callback)
    }
}

const val ROUTE_PATH_REFUND_RULES = "https://yt/RefundRules"

/***
 * 跳转到退款规则页
 */
@JvmOverloads
fun navigateToRefundRulesPage(
    context: Context?,
    callback: NavigationCallback? = null
) {
    context?.let {
        TheRouter.build(ROUTE_PATH_REFUND_RULES)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(context, callback)
    }
}

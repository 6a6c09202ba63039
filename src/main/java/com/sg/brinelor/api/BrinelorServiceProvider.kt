package com.sg.brinelor.api

import android.content.Context
import android.content.Intent
import com.therouter.TheRouter
import com.therouter.router.interceptor.NavigationCallback

const val ROUTE_PATH_BRINELOR_WEB = "https://yt/brinelorWeb"
const val ROUTE_PATH_BRINELOR_VIDEO = "https://yt/brinelorVideo"
const val ROUTE_PATH_BRINELOR_VIDEO_AD = "https://yt/brinelorVideoAd"
const val ROUTE_PATH_BRINELOR_GUIDE = "https://yt/brinelorGuide"
const val ROUTE_PATH_BRINELOR_OCR = "https://yt/brinelorOcr"
const val ROUTE_PATH_BRINELOR_PERMISSION = "https://yt/brinelorPermission"
const val ROUTE_PATH_BRINELOR_DIALECT = "https://yt/brinelorDialect"
const val ROUTE_PATH_BRINELOR_IMAGE = "https://yt/brinelorImage"

/** The helper-pages module's provider, found through TheRouter; null until it is registered. */
val brinelorProviderApi: BrinelorProviderApi?
    @JvmName("brinelorProviderApi") get() = TheRouter.get(BrinelorProviderApi::class.java)

fun getBrinelorProviderApi(): BrinelorProviderApi? = brinelorProviderApi

/** Each page starts in a new task, so any context can open it; a null context opens nothing. */
private fun open(context: Context?, path: String, callback: NavigationCallback?, extras: com.therouter.router.Navigator.() -> Unit = {}) {
    context ?: return
    TheRouter.build(path).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply(extras).navigation(context, callback)
}

/** A web page in the app, titled [title] until the page gives its own when [title] is empty. */
@JvmOverloads
fun navigateToBrinelorWebPage(context: Context?, title: String?, url: String?, callback: NavigationCallback? = null) =
    open(context, ROUTE_PATH_BRINELOR_WEB, callback) { withString("title", title).withString("url", url) }

@JvmOverloads
fun navigateToBrinelorVideoPage(context: Context?, title: String?, videoUrl: String?, callback: NavigationCallback? = null) =
    open(context, ROUTE_PATH_BRINELOR_VIDEO, callback) { withString("videoTitle", title).withString("videoUrl", videoUrl) }

/** The rewarded-video page for the ad slot [videoAdId]; [intoType] tells where it was opened from. */
@JvmOverloads
fun navigateToBrinelorVideoAdPage(context: Context?, videoAdId: String?, intoType: Int, callback: NavigationCallback? = null) =
    open(context, ROUTE_PATH_BRINELOR_VIDEO_AD, callback) { withString("videoAdId", videoAdId).withInt("intoType", intoType) }

/** The guide video: 1 for enabling the keyboard, 2 for the accessibility service. */
@JvmOverloads
fun navigateToBrinelorGuidePage(context: Context?, guideType: Int, callback: NavigationCallback? = null) =
    open(context, ROUTE_PATH_BRINELOR_GUIDE, callback) { withInt("guideType", guideType) }

@JvmOverloads
fun navigateToBrinelorOcrPage(context: Context?, callback: NavigationCallback? = null) =
    open(context, ROUTE_PATH_BRINELOR_OCR, callback)

/** Asks for one permission: 1 record audio, 2 fine location, 3 camera. */
@JvmOverloads
fun navigateToBrinelorPermissionPage(context: Context?, permissionType: Int, callback: NavigationCallback? = null) =
    open(context, ROUTE_PATH_BRINELOR_PERMISSION, callback) { withInt("permissionType", permissionType) }

@JvmOverloads
fun navigateToBrinelorDialectPage(context: Context?, callback: NavigationCallback? = null) =
    open(context, ROUTE_PATH_BRINELOR_DIALECT, callback)

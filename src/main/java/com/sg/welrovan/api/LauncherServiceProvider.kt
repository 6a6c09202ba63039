package com.sg.welrovan.api

import android.app.Activity
import com.therouter.TheRouter
import com.therouter.router.interceptor.NavigationCallback
import com.google.gson.reflect.TypeToken

const val ROUTE_PATH_SPLASH_HOT = "https://yt/SplashHot"

/** The launcher module's provider, found through TheRouter; null until the module is registered. */
val launcherProvider: LauncherProviderApi?
    @JvmName("launcherProvider") get() = TheRouter.get(LauncherProviderApi::class.java)

fun getLauncherProvider(): LauncherProviderApi? = launcherProvider

/** The cached config value under [key], parsed as [T]. */
inline fun <reified T> LauncherProviderApi.getConfigValues(key: String): T? =
    getConfigValues(key, object : TypeToken<T>() {})

/** Opens the hot splash ad page over [activity] for the ad slot [splashAdId]. */
@JvmOverloads
fun navigateToSplashHotAdPage(activity: Activity, splashAdId: String, callback: NavigationCallback? = null) {
    TheRouter.build(ROUTE_PATH_SPLASH_HOT)
        .withString("splashAdId", splashAdId)
        .navigation(activity, callback)
}

package com.sg.welrovan.api.bean

/**
 * The app's keys for outside services, from the remote config "appKeyConfig": the ad SDK and its
 * slots, customer service, crash reports, text-to-speech and one-click sign-in.
 */
data class AppConfigBean(
    val csjAppId: String? = null,
    val qyAppKey: String? = null,
    val buglyAppId: String? = null,
    val doubaoAppId: String? = null,
    val doubaoAppToken: String? = null,
    val doubaoResourceId: String? = null,
    val splashAdId: String? = null,
    val screenAdId: String? = null,
    val videoAdId: String? = null,
    val syAppId: String? = null,
)

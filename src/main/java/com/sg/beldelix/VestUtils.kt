package com.sg.beldelix

/**
 * What this build of the app is (its "vest"): the brand switch, names and ids that differ
 * between the app's builds. This build is the default brand, with no ad, attribution or
 * analytics ids of its own: those come from the server's config.
 */
object VestUtils {

    fun isHt(): Boolean = false

    /** The app's label from its manifest. */
    fun getAppName(): String {
        val context = ApplicationUtils.context ?: return ""
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    /** Sent as X-APPID and in login bodies only when it is not empty. */
    fun getAppAppId(): String = ""

    fun getAccessibilityServicePath(): String = "com.sg.dalsalix.accessibility.VoiceAccessibilityService"

    fun getAdParkAppId(): String = ""

    fun getUmAppKey(): String = ""
}

package com.sg.selrevan.interceptor

import android.content.Context

/**
 * What the ad platform is started with.
 */
class AdvSDKBuilder {
    var context: Context? = null
    var appId: String = ""
    var oaid: String? = null
}

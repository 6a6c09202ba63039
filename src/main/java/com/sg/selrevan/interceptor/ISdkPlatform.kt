/*
 * Initializes an ad SDK from an AdvSDKBuilder with an AdvSdkInitCallback.
 */
package com.sg.selrevan.interceptor

interface ISdkPlatform {
    fun initAdvSdk(builder: AdvSDKBuilder, advSdkInitCallback: AdvSdkInitCallback)
}

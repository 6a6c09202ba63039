/*
 * Receives the outcome of starting the ad platform: success, or a failure code and message.
 */
package com.sg.selrevan.interceptor

interface AdvSdkInitCallback {
    fun onInitSuccess()

    fun onInitFail(code: Int, msg: String)
}

/*
 * Exposes the AdSdk readiness check to callers as a single function.
 */
package com.sg.selrevan

import org.sg.support.AdSdk

object CsjManager {
    fun sdkReady():Boolean = AdSdk.isSdkReady()
}

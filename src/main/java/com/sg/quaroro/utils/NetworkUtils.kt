/*
 * Checks whether the active network reports internet capability, returning false at any step that
 * yields null.
 */
package com.sg.quaroro.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.sg.beldelix.ApplicationUtils

object NetworkUtils {

    /** Whether the active network can reach the internet; false without a context. */
    fun isNetworkAvailable(context: Context? = ApplicationUtils.context): Boolean {
        // The safe cast also gives false if the service is not a ConnectivityManager.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

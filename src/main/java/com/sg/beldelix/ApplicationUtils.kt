/*
 * Holds the Application passed to init and exposes it along with its application context. Both
 * stay null until init has run. The object also finds the current process name, checks whether
 * this is the main process, and compares the package's install and update times.
 */
package com.sg.beldelix

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ApplicationUtils {

    var applicationTemp: Application? = null

    val application: Application?
        get() = applicationTemp

    val context: Context?
        get() = application?.applicationContext

    fun init(application: Application) {
        applicationTemp = application
    }
    /**
     * On API 28 and higher, the name comes from a reflective call to the static getProcessName. If
     * that call throws, and on older versions, the name is read from /proc instead.
     */
    fun getCurrentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            return try {
                // Application.getProcessName() is looked up reflectively
                Application::class.java.getMethod("getProcessName").invoke(null) as? String
            } catch (e: Exception) {
                getProcessNameByProc()
            }
        }
        return getProcessNameByProc()
    }

    // Reads the process name from /proc, cut at the first NUL character
    private fun getProcessNameByProc(): String? {
        return try {
            // The trim drops leading and trailing characters up to space, which includes the NUL
            // padding, before the split. Any read error gives null.
            File("/proc/self/cmdline").readText().trim { it <= ' ' }.split("\u0000").getOrNull(0)
        } catch (e: Exception) {
            null
        }
    }

    fun getPackageInfo(): PackageInfo? {
        val packageName: String = getPackageName() ?: return null
        return getPackageManager()?.getPackageInfo(packageName, 0)
    }

    /**
     * Returns true when the first install time and the last update time format to the same second,
     * as for an app never updated since it was installed. When package info is null, each side
     * falls back to the current time.
     */
    fun isFirstInstall(): Boolean {
        val packageInfo = getPackageInfo()
        val firstInstallTime: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
            Date(packageInfo?.firstInstallTime ?: System.currentTimeMillis())
        )
        val lastUpdateTime: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
            Date(packageInfo?.lastUpdateTime ?: System.currentTimeMillis())
        )
        return firstInstallTime == lastUpdateTime
    }

    /**
     * This compares against the package name because the main process is named after the package.
     * Other processes carry a suffix such as ":remote".
     */
    fun isMainProcess(context: Context): Boolean {
        return getCurrentProcessName(context) == context.packageName
    }

}

/*
 * Only camera, audio recording, fine location and an app's own accessibility service can be named
 * here, whereas XXPermissions defines many more permissions; requests are asked only from a
 * ComponentActivity, through its activity result registry with a one-off launcher per call.
 */
package org.sg.support

import android.Manifest
import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.permission.base.IPermission

/*
 * Stand-in for the XXPermissions library, which is not served, under the names the app imports it
 * by: runtime permissions are asked through the activity's result registry, special ones (an
 * accessibility service) are read from the system settings, and denied ones are granted on the
 * app's settings page.
 */

fun interface PermissionCallback {
    fun onPermissionResult(grantedList: List<IPermission>, deniedList: List<IPermission>)
}

interface PermissionRequestListener {
    fun onRequestPermissionEnd(
        activity: Activity,
        skipRequest: Boolean,
        requestList: List<IPermission>,
        grantedList: List<IPermission>,
        deniedList: List<IPermission>,
        callback: PermissionCallback?
    )
}

typealias PermissionTypes = PermissionNames

object PermissionNames {

    private class RuntimePermission(private val name: String) : IPermission {
        override fun getPermissionName() = name
        override fun isGranted(context: Context) =
            ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
        override fun getSettingsIntent(context: Context) =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
    }

    private class AccessibilityServicePermission(private val service: Class<*>) : IPermission {
        override fun getPermissionName() = Manifest.permission.BIND_ACCESSIBILITY_SERVICE
        override fun isGranted(context: Context): Boolean {
            val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                ?: return false
            val component = ComponentName(context, service)
            return enabled.split(':').any { ComponentName.unflattenFromString(it) == component }
        }
        override fun getSettingsIntent(context: Context) = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
    }

    fun getCameraPermission(): IPermission = RuntimePermission(Manifest.permission.CAMERA)

    fun getRecordAudioPermission(): IPermission = RuntimePermission(Manifest.permission.RECORD_AUDIO)

    fun getAccessFineLocationPermission(): IPermission = RuntimePermission(Manifest.permission.ACCESS_FINE_LOCATION)

    fun getBindAccessibilityServicePermission(service: Class<out AccessibilityService>): IPermission =
        AccessibilityServicePermission(service)
}

object PermissionRequester {

    private var requestCount = 0

    class Builder internal constructor(private val context: Context) {
        private val permissions = mutableListOf<IPermission>()
        private var interceptor: PermissionRequestListener? = null
        private var description: OnPermissionDescription? = null

        fun permission(permission: IPermission) = apply { permissions += permission }

        fun interceptor(interceptor: PermissionRequestListener) = apply { this.interceptor = interceptor }

        fun description(description: OnPermissionDescription) = apply { this.description = description }

        /**
         * Asks for what is not granted yet, then reports through the interceptor (or straight to
         * the callback without one). Without an activity to ask from, nothing is asked.
         */
        fun request(callback: PermissionCallback) {
            val activity = context.findActivity()
            val missing = permissions.filterNot { it.isGranted(context) }
            if (activity !is ComponentActivity || missing.isEmpty()) {
                end(activity, missing.isEmpty(), callback)
                return
            }
            description?.onRequestPermissionStart(activity, permissions)
            val key = "permission_request_" + requestCount++
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
                launcher?.unregister()
                description?.onRequestPermissionEnd(activity, permissions)
                end(activity, false, callback)
            }
            launcher.launch(missing.map { it.getPermissionName() }.toTypedArray())
        }

        private fun end(activity: Activity?, skipRequest: Boolean, callback: PermissionCallback) {
            val granted = permissions.filter { it.isGranted(context) }
            val denied = permissions.filterNot { it in granted }
            val interceptor = interceptor
            if (interceptor != null && activity != null) {
                interceptor.onRequestPermissionEnd(activity, skipRequest, permissions, granted, denied, callback)
            } else {
                callback.onPermissionResult(granted, denied)
            }
        }
    }

    fun with(context: Context) = Builder(context)

    fun isGrantedPermission(context: Context, permission: IPermission) = permission.isGranted(context)

    fun getDeniedPermissions(context: Context, permissions: List<IPermission>) =
        permissions.filterNot { it.isGranted(context) }

    /** True when a denied runtime permission is one the system will no longer ask for. */
    fun isDoNotAskAgainPermissions(activity: Activity, permissions: List<IPermission>) =
        permissions.any {
            !it.isGranted(activity) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, it.getPermissionName())
        }

    fun startPermissionActivity(context: Context, permission: IPermission) {
        val intent = permission.getSettingsIntent(context)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startPermissionActivity(context: Context, permissions: Array<IPermission>) {
        permissions.firstOrNull()?.let { startPermissionActivity(context, it) }
    }

    /** Opens the settings page of the first permission and reports again once the user is back. */
    fun startPermissionActivity(activity: Activity, permissions: List<IPermission>, callback: PermissionCallback) {
        val first = permissions.firstOrNull() ?: return
        if (activity !is ComponentActivity) {
            startPermissionActivity(activity, first)
            return
        }
        val key = "permission_settings_" + requestCount++
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            callback.onPermissionResult(
                permissions.filter { it.isGranted(activity) },
                permissions.filterNot { it.isGranted(activity) }
            )
        }
        launcher.launch(first.getSettingsIntent(activity))
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

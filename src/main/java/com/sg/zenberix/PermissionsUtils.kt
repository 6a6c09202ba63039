/*
 * Checks and requests runtime permissions through PermissionRequester, using the application-wide
 * context from ApplicationUtils. The accessibility functions turn a string into an
 * AccessibilityService subclass loaded from that context's class loader. They then either check
 * whether its bind permission is granted or open the permission screen for it. The checks return
 * false when no application context is available.
 */
package com.sg.zenberix

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Context
import com.sg.zalroren.R
import com.sg.beldelix.ApplicationUtils
import org.sg.support.PermissionNames
import org.sg.support.PermissionRequester

object PermissionsUtils {

    fun enableAccessibilityService(accessibilityServicePath: String): Boolean {
        val context = ApplicationUtils.context ?: return false
        // Accept either a flattened component name or a plain class name
        val component = ComponentName.unflattenFromString(accessibilityServicePath)
        // A string without a slash unflattens to null and is used as the class name directly, so
        // "com.x.MyService" and "com.x/.MyService" both resolve to com.x.MyService.
        val serviceClassName = component?.className ?: accessibilityServicePath
        // A missing class or one that is not an AccessibilityService makes loadClass or asSubclass
        // throw; runCatching turns that into false instead of a crash.
        val serviceClass =
            runCatching {
                context.classLoader.loadClass(serviceClassName)
                    .asSubclass(AccessibilityService::class.java)
            }.getOrNull() ?: return false

        // Only reports whether the bind permission is already granted; nothing is enabled here.
        return PermissionRequester.isGrantedPermission(
            context, PermissionNames.getBindAccessibilityServicePermission(serviceClass)
        )
    }

    fun isCameraPermission(): Boolean {
        val context = ApplicationUtils.context
        return if (context != null) {
            PermissionRequester.isGrantedPermission(
                context,
                PermissionNames.getCameraPermission()
            )
        } else false
    }

    fun isRecordAudioPermission(): Boolean {
        val context = ApplicationUtils.context
        return if (context != null) {
            PermissionRequester.isGrantedPermission(
                context,
                PermissionNames.getRecordAudioPermission()
            )
        } else false
    }

    fun openAccessibilitySettings(accessibilityServicePath: String) {
        val context = ApplicationUtils.context ?: return
        val component = ComponentName.unflattenFromString(accessibilityServicePath)
        val serviceClassName = component?.className ?: accessibilityServicePath
        // Load or cast failures are swallowed, so an unresolvable path silently opens nothing.
        runCatching {
            context.classLoader.loadClass(serviceClassName)
                .asSubclass(AccessibilityService::class.java)
        }
            .getOrNull()?.let {
                PermissionRequester.startPermissionActivity(
                    context,
                    PermissionNames.getBindAccessibilityServicePermission(it)
                )
            }
    }

    fun requestCameraPermissions(context: Context, callback: () -> Unit) {
        PermissionRequester
            .with(context)
            .permission(PermissionNames.getCameraPermission())
            .interceptor(PermissionInterceptor(context.getString(R.string.storage_permission_explain)))
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                // Only proceed when nothing was denied
                if (deniedList.isEmpty()) {
                    // On any denial the callback is skipped, so callers get no signal that the
                    // request was refused.
                    callback()
                }
            }
    }
}

package com.hjq.permissions.permission.base

import android.content.Context
import android.content.Intent

/**
 * Part of the stand-in for the XXPermissions library, which is not served: one permission, which
 * knows whether it is granted and which settings page grants it by hand.
 */
interface IPermission {
    fun getPermissionName(): String

    fun isGranted(context: Context): Boolean

    fun getSettingsIntent(context: Context): Intent
}

package com.hjq.permissions

import android.app.Activity
import com.hjq.permissions.permission.base.IPermission

/**
 * Part of the stand-in for the XXPermissions library, which is not served: explains the
 * permissions while the system asks for them.
 */
interface OnPermissionDescription {
    fun onRequestPermissionStart(activity: Activity, requestList: List<IPermission>)

    fun onRequestPermissionEnd(activity: Activity, requestList: List<IPermission>)
}

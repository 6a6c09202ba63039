/*
 * Handles the end of a permission request: it passes the results to the caller's callback, then
 * reacts to any denials with either a toast or a Compose dialog laid over the activity window.
 * Confirming the dialog removes it and opens the settings page for the denied permissions. On
 * return, the whole request list is checked again, and the dialog keeps coming back until nothing
 * is denied. Cancelling only removes the overlay, and the constructor string serves as both the
 * toast text and the dialog hint.
 */
package com.sg.zenberix

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import com.hjq.permissions.permission.base.IPermission
import com.sg.beldelix.ToastUtils
import org.sg.support.PermissionCallback
import org.sg.support.PermissionRequestListener
import org.sg.support.PermissionRequester

/**
 * desc   : 默认权限请求拦截器
 */
class PermissionInterceptor(private val deniedPermissionsDescription: String) :
    PermissionRequestListener {

    /**
     * The callback is always given the raw result first, so a later settings round can call it a
     * second time for the same request.
     */
    override fun onRequestPermissionEnd(
        activity: Activity,
        skipRequest: Boolean,
        requestList: List<IPermission>,
        grantedList: List<IPermission>,
        deniedList: List<IPermission>,
        callback: PermissionCallback?
    ) {
        // 权限请求结果回调
        callback?.onPermissionResult(grantedList, deniedList)

        // 如果没有被拒绝的权限，则不需要执行任何操作
        if (deniedList.isEmpty()) {
            return
        }

        // 判断请求失败的权限是否有不再询问的权限，如果有则弹出提示授权对话框
        if (PermissionRequester.isDoNotAskAgainPermissions(activity, deniedList)) {
            // Only permissions the system will no longer prompt for lead to the settings dialog; a
            // plain denial can still be asked again, so a toast is enough.
            showPermissionSettingDialog(activity, requestList, deniedList, callback, deniedPermissionsDescription)
        } else {
            // 没有不再询问的权限，则弹出提示信息
            ToastUtils.toast(deniedPermissionsDescription)
        }
    }

    /**
     * 显示权限设置对话框，用于引导用户前往系统设置页手动授予权限
     *
     * @param activity 所属的Activity
     * @param requestList 请求的权限列表
     * @param deniedList 被拒绝的权限列表
     * @param callback 权限请求结果回调
     * @param permissionHint 向用户展示的提示信息
     */
    private fun showPermissionSettingDialog(activity: Activity, requestList: List<IPermission>, deniedList: List<IPermission>, callback: PermissionCallback?, permissionHint: String?) {
        // Skips the overlay when the activity is finishing or destroyed, since there is no live
        // window to add it to.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (activity is AppCompatActivity) {
                PermissionComposeView.addComposeViewToWindow(activity) {
                    renderSettingDialogContent(permissionHint, activity, requestList, deniedList, this, callback)
                }
            }
            // Runs whenever the activity is alive, whether or not the AppCompatActivity check
            // above added the view.
            WindowLifecycleManager.bindComposeViewLifecycle(activity)
        }
    }

    @Composable
    private fun renderSettingDialogContent(
        permissionHint: String?,
        activity: Activity,
        requestList: List<IPermission>,
        deniedList: List<IPermission>,
        interceptor: PermissionInterceptor,
        callback: PermissionCallback?
    ) {
        // 渲染权限设置对话框
        PermissionTipComponent(
            hint = permissionHint,
            onCancel = { removeSettingDialog(activity) },
            onConfirm = { openPermissionSettings(activity, requestList, deniedList, interceptor, callback) }
        )
    }

    private fun removeSettingDialog(activity: Activity) {
        // 关闭对话框
        PermissionComposeView.removeComposeView(activity)
    }

    private fun openPermissionSettings(
        activity: Activity,
        requestList: List<IPermission>,
        deniedList: List<IPermission>,
        interceptor: PermissionInterceptor,
        callback: PermissionCallback?
    ) {
        // 关闭对话框
        PermissionComposeView.removeComposeView(activity)
        // 跳转到权限设置页，返回后重新检查权限
        PermissionRequester.startPermissionActivity(activity, deniedList, object : PermissionCallback{
            // The lists passed in are ignored; denial is measured again against the full
            // requestList, because the user may have changed other permissions on the settings
            // page.
            override fun onPermissionResult(
                grantedList: List<IPermission>,
                deniedList: List<IPermission>
            ) {
                // 如果仍有被拒绝的权限，则再次弹出提示授权对话框
                val deniedPermissions = PermissionRequester.getDeniedPermissions(activity, requestList)
                if (deniedPermissions.isNotEmpty()) {
                    showPermissionSettingDialog(activity, requestList, deniedPermissions, callback, interceptor.deniedPermissionsDescription)
                } else {
                    // Reports every requested permission as granted, with the freshly computed,
                    // empty denied list.
                    callback?.onPermissionResult(requestList, deniedPermissions)
                }
            }

        })
    }
}

/*
 * Hooks around a permission request for an Activity and its IPermission list; all parameters are
 * non-null.
 */
package org.sg.support;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * 权限请求
 */
public interface PermissionRequestCallback {

    /**
     * Receives the request plus two Runnables, runnableGoOn and runnableBack; which one runs, and
     * when, is left to the implementation.
     */
    void askWhetherRequestPermission(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull List<IPermission> list, @androidx.annotation.NonNull Runnable runnableGoOn, @androidx.annotation.NonNull Runnable runnableBack);

    void onRequestPermissionStart(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull List<IPermission> list);

    void onRequestPermissionEnd(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull List<IPermission> list);
}

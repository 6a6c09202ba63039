/*
 * Keeps a static record of the permission names already requested, so later code can ask whether a
 * permission was requested before; names are added once each and looked up through
 * ActivityUtils.containsPermission.
 */
package org.sg.support;

import androidx.annotation.Nullable;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储已经申请过的权限
 */
public abstract class AlreadyRequestedPermissions {
    /**
     * Raw list that holds permission name strings, not IPermission objects.
     */
    public static final ArrayList requestedPermissions = new ArrayList();

    /**
     * 添加已申请过的权限
     *
     * @param permissionList permission
     */
    public static void addAlreadyRequestPermissions(@Nullable List<IPermission> permissionList) {
        // A null or empty list adds nothing.
        if (permissionList == null || permissionList.isEmpty()) return;
        for (IPermission s : permissionList) {
            String permission = s.getPermissionName();
            // Skips names already present so each name is stored once.
            if (!ActivityUtils.containsPermission(requestedPermissions, permission)) {
                requestedPermissions.add(permission);
            }
        }
    }

    /**
     * 判断权限是否已申请过
     *
     * @param permission permission
     * @return true已申请过
     */
    public static boolean isAlreadyRequestPermissions(@Nullable IPermission permission) {
        // A null permission counts as never requested.
        if (permission == null) return false;
        return ActivityUtils.containsPermission(requestedPermissions, permission.getPermissionName());
    }
}

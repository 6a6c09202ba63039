/*
 * Rebuilds RequestInstallPackagesPermission objects during Parcelable unmarshalling.
 * createFromParcel reads nothing from the Parcel and always builds a new instance with argument 0,
 * so no state travels through the parcel.
 */
package org.sg.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.special.RequestInstallPackagesPermission;

/** 请求安装应用包 */
public final class RequestInstallPackagesPermissionCreator implements Parcelable.Creator {

    @Override
    public RequestInstallPackagesPermission createFromParcel(Parcel in) {
        return new RequestInstallPackagesPermission(0);
    }

    @Override
    public RequestInstallPackagesPermission[] newArray(int size) {
        return new RequestInstallPackagesPermission[size];
    }
}

/*
 * Parcelable creator that ignores the parcel's contents and always builds a new
 * BodySensorsBackgroundPermission with argument 0. newArray returns an array of the requested size
 * filled with nulls.
 */
package org.sg.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.dangerous.BodySensorsBackgroundPermission;

public final class BodySensorsPermissionCreator implements Parcelable.Creator {
    @Override
    public BodySensorsBackgroundPermission createFromParcel(Parcel parcel) {
        return new BodySensorsBackgroundPermission(0);
    }

    @Override
    public BodySensorsBackgroundPermission[] newArray(int i) {
        return new BodySensorsBackgroundPermission[i];
    }
}

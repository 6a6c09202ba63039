/*
 * Rebuilds a ScheduleExactAlarmPermission without reading anything from the parcel, so each
 * unparcelled instance is a fresh one built with argument 0.
 */
package org.sg.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.special.ScheduleExactAlarmPermission;

public final class ScheduleExactAlarmPermissionCreator
        implements Parcelable.Creator<ScheduleExactAlarmPermission> {
    @Override
    public ScheduleExactAlarmPermission createFromParcel(Parcel source) {
        return new ScheduleExactAlarmPermission(0);
    }

    @Override
    public ScheduleExactAlarmPermission[] newArray(int size) {
        return new ScheduleExactAlarmPermission[size];
    }
}

/*
 * Creator that never reads the parcel: it always builds a fresh ReadMediaAudioPermission with
 * argument 0, and newArray returns a null-filled array of the requested size.
 */
package org.sg.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.dangerous.ReadMediaAudioPermission;

public final class ReadMediaAudioPermissionCreator implements Parcelable.Creator {
   @Override
   public ReadMediaAudioPermission createFromParcel(Parcel parcel) {
      return new ReadMediaAudioPermission(0);
   }

    @Override
    public ReadMediaAudioPermission[] newArray(int size) {
        return new ReadMediaAudioPermission[size];
    }
}

/*
 * Creator for ReadHealthRatePermission: createFromParcel ignores the parcel and builds
 * ReadHealthRatePermission(0); newArray allocates a null-filled array of the requested size.
 */
package org.sg.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.dangerous.ReadHealthRatePermission;

public final class ReadHealthRatePermissionCreator implements Parcelable.Creator {
   public ReadHealthRatePermission createFromParcel(Parcel source) {
      return new ReadHealthRatePermission(0);
   }

   public ReadHealthRatePermission[] newArray(int size) {
      return new ReadHealthRatePermission[size];
   }
}

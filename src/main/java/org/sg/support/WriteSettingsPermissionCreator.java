/*
 * Rebuilds WriteSettingsPermission objects without reading anything from the parcel, creating each
 * with argument 0, and allocates typed arrays for them.
 */
package org.sg.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.special.WriteSettingsPermission;

public final class WriteSettingsPermissionCreator implements Parcelable.Creator {
   @Override
   public WriteSettingsPermission createFromParcel(Parcel parcel) {
      return new WriteSettingsPermission(0);
   }

   @Override
   public WriteSettingsPermission[] newArray(int size) {
      return new WriteSettingsPermission[size];
   }
}

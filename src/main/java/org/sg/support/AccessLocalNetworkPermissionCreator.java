/*
 * Rebuilds AccessLocalNetworkPermission objects for Android's Parcelable mechanism.
 */
package org.sg.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.permissions.permission.dangerous.AccessLocalNetworkPermission;

public final class AccessLocalNetworkPermissionCreator implements Parcelable.Creator {
    @Override
    public AccessLocalNetworkPermission createFromParcel(Parcel parcel) {
        // The parcel is never read, so every restored instance is built with argument 0 whatever
        // state was written into it.
        return new AccessLocalNetworkPermission(0);
    }

    @Override
    public AccessLocalNetworkPermission[] newArray(int i) {
        return new AccessLocalNetworkPermission[i];
    }
}

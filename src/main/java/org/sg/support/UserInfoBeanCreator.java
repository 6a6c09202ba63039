/*
 * Parcelable.Creator that rebuilds UserInfoBean objects from a Parcel and creates typed arrays for
 * unparcelling lists of them.
 */
package org.sg.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.biz.UserInfoBean;

public final class UserInfoBeanCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UserInfoBean(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start as null; a negative size throws NegativeArraySizeException.
        return new UserInfoBean[size];
    }
}

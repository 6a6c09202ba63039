/*
 * Parcelable.Creator that rebuilds LottieAnimationView.SavedState objects from a Parcel and
 * allocates arrays of them.
 */
package com.airbnb.lottie;

import android.os.Parcel;
import android.os.Parcelable;

public final class Xiwyalylhylv implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final LottieAnimationView.SavedState[] newArray(int i) {
        return new LottieAnimationView.SavedState[i];
    }

    @Override // android.os.Parcelable.Creator
    public final LottieAnimationView.SavedState createFromParcel(Parcel parcel) {
        // Fields are read in a fixed order: string, float, int flag, string, int, int. This order
        // must match the write order. The flag is stored as an int, and only 1 means true.
        LottieAnimationView.SavedState savedState = new LottieAnimationView.SavedState(parcel);
        savedState.zkhtmruidocr = parcel.readString();
        savedState.bksbjioczhyw = parcel.readFloat();
        savedState.vkhivoihzizh = parcel.readInt() == 1;
        savedState.xlkotcafzutb = parcel.readString();
        savedState.ajkncjadkmkb = parcel.readInt();
        savedState.cpbsrzqgazci = parcel.readInt();
        return savedState;
    }
}

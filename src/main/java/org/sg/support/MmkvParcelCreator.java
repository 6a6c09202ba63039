/*
 * Rebuilds a ParcelableMMKV from a Parcel by reading, in this order, the mmap id, two file
 * descriptors and the crypt key. Parcel reads are positional, so this order must match the order
 * the parcel was written in.
 */
package org.sg.support;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.ParcelableMMKV;

public final class MmkvParcelCreator implements Parcelable.Creator<ParcelableMMKV> {
    @Override
    @Nullable
    public ParcelableMMKV createFromParcel(@NonNull Parcel parcel) {
        String mmapId = parcel.readString();
        ParcelFileDescriptor dataDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
        ParcelFileDescriptor metaDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
        String cryptKey = parcel.readString();
        // The key is read before this check so the parcel is fully consumed even when null is
        // returned for a missing descriptor.
        if (dataDescriptor == null || metaDescriptor == null) {
            return null;
        }
        // detachFd hands each raw descriptor to the new object, so closing the wrappers will not
        // close them.
        return new ParcelableMMKV(mmapId, dataDescriptor.detachFd(), metaDescriptor.detachFd(), cryptKey);
    }

    @Override
    @NonNull
    public ParcelableMMKV[] newArray(int size) {
        return new ParcelableMMKV[size];
    }
}

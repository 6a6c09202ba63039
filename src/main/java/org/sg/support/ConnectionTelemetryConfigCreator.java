package org.sg.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; bytes after it belong to the
        // enclosing parcel.
        int end = ParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] intArrayField4 = null;
        int[] intArrayField6 = null;
        boolean booleanField2 = false;
        boolean booleanField3 = false;
        // Fields missing from the parcel keep these defaults: null for the root configuration and
        // both arrays, and false or 0 for the primitives.
        int intField5 = 0;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value because
        // each case only reassigns its local.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    rootTelemetryConfiguration = ParcelReader.createParcelable(parcel, header,
                            RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    booleanField2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    booleanField3 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    intArrayField4 = ParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    intField5 = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    intArrayField6 = ParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    // Skipping by the header's declared length keeps the position aligned for the
                    // next header, so parcels with extra ids still parse.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, booleanField2, booleanField3,
                intArrayField4, intField5, intArrayField6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}

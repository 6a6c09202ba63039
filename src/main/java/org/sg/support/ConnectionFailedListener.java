/*
 * Single-method callback that receives a non-null Google Play services ConnectionResult.
 */
package org.sg.support;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(@NonNull ConnectionResult connectionResult);
}

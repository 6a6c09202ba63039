/*
 * Single-method callback that receives a non-null HasStatus result.
 */
package org.sg.support;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void onResult(@NonNull HasStatus status);
}

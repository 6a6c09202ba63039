/*
 * Runnable that performs one of two activity actions chosen by kind, for code that accepts only a
 * Runnable.
 */
package org.sg.support;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class RunnableAdapter implements Runnable {

    // Selects which action run() performs.
    public final int kind;

    public final Activity activity;

    public RunnableAdapter(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 calls ActivityCompat.zkhtmruidocr; any other value, such as 1 or -1, unlocks the
        // orientation.
        switch (this.kind) {
            case 0:
                ActivityCompat.zkhtmruidocr(this.activity);
                return;
            default:
                OrientationHelper.unlockActivityOrientation(this.activity);
                return;
        }
    }
}

/*
 * Defers releasing a native ad: when run, it reads the ad from the shared holder and calls destroy
 * on it if one is present.
 */
package org.sg.support;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class AdDestroyRunnable implements Runnable {

    public final AdSlotHolder holder;

    public AdDestroyRunnable(AdSlotHolder adSlotHolder) {
        this.holder = adSlotHolder;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The field is read when the task runs, not at construction, so the ad the holder has at
        // that moment is the one destroyed.
        NativeUnifiedADData nativeUnifiedADData = this.holder.nativeAd;
        // A holder with no ad makes the run a no-op.
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
    }
}

/*
 * Bridges native ad callbacks to the mediation layer. Exposure and click events are turned into a
 * parameter map and applied to the bridge's mGMAd, while the status-change and error callbacks do
 * nothing.
 */
package org.sg.support;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class GdtAdEventListener implements NativeADEventListener {
    public final AdSlotHolder bridge;

    public GdtAdEventListener(AdSlotHolder bridge) {
        this.bridge = bridge;
    }

    @Override // com.qq.e.ads.nativ.NativeADEventListener
    public void onADExposed() {
        MediationBaseAdBridge bridge = this.bridge;
        // Without an mGMAd there is nothing to notify, so the event is dropped.
        if (bridge.mGMAd != null) {
            SparseArray<Object> paramsMap = new SparseArray<>();
            // Exposure reports event code 1008 and click reports 1009; fillEventParams writes
            // these and the other arguments into paramsMap before it is applied.
            AdEventReporter.fillEventParams(1008, paramsMap, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(paramsMap);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeADEventListener
    public void onADStatusChanged() {
    }

    @Override // com.qq.e.ads.nativ.NativeADEventListener
    public void onADError(AdError adError) {
    }

    @Override // com.qq.e.ads.nativ.NativeADEventListener
    public void onADClicked() {
        MediationBaseAdBridge bridge = this.bridge;
        if (bridge.mGMAd != null) {
            SparseArray<Object> paramsMap = new SparseArray<>();
            AdEventReporter.fillEventParams(1009, paramsMap, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(paramsMap);
        }
    }
}

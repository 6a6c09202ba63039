/*
 * Defers ad view binding into a Runnable: the constructor only captures the holder, activity,
 * container, three lists and a bridge object, and run builds a MediationViewBinder from the bridge
 * before passing everything to NativeAdHolder.bindAdViews.
 */
package org.sg.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;

import java.util.List;

public final class AdLoadTask implements Runnable {
    public final NativeAdHolder loader;
    public final Activity activity;
    public final ViewGroup container;
    public final List slotList;
    public final List viewList;
    public final List clickList;
    public final Object adnBridge;

    public AdLoadTask(NativeAdHolder loader, Activity activity, ViewGroup container, List slotList, List viewList, List clickList, Object adnBridge) {
        this.loader = loader;
        this.activity = activity;
        this.container = container;
        this.slotList = slotList;
        this.viewList = viewList;
        this.clickList = clickList;
        this.adnBridge = adnBridge;
    }

    @Override
    public void run() {
        // The bridge is converted only when the task runs, not when it is built, so adnBridge must
        // still be usable at that point.
        MediationViewBinder binder = ViewBinderConverter.toViewBinder(AdnAdapterBridgeWrapper.covertToFunction(adnBridge));
        loader.bindAdViews(activity, container, slotList, viewList, clickList, binder);
    }
}

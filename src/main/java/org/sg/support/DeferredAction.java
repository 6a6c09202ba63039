/*
 * Packs three untyped values and an integer kind so one object can serve as a future resolver, a
 * cancellation listener and a permission-result Callback. Each callback casts source, config and
 * extra to the types its target needs and passes them to a static helper, so a value of the wrong
 * type throws ClassCastException at that cast. Only attachCompleter reads kind.
 */
package org.sg.support;

import android.app.Activity;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import java.util.List;
import java.util.Map;

public final class DeferredAction implements CallbackToFutureAdapter.Resolver, CancellationSignal.OnCancelListener, Callback {
    /**
     * Chooses the attachCompleter branch: 0 goes to DefaultSurfaceProcessor, and every other
     * value, negative ones included, goes to DualSurfaceProcessor.
     */
    public final int kind;
    public final Object source;
    public final Object config;
    public final Object extra;

    public DeferredAction(Object source, Object config, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.config = config;
        this.extra = extra;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return DefaultSurfaceProcessor.zuxeppfgqjeb((DefaultSurfaceProcessor) this.source, (DynamicRange) this.config, (Map) this.extra, completer);
            default:
                return DualSurfaceProcessor.zuxeppfgqjeb((DualSurfaceProcessor) this.source, (DynamicRange) this.config, (Map) this.extra, completer);
        }
    }

    @Override
    public final void onCancel() {
        // Ignores kind and reads the fields as a Runnable, a Transition and a second Runnable.
        FragmentTransitionSupport.zkhtmruidocr((Runnable) this.source, (Transition) this.config, (Runnable) this.extra);
    }

    @Override
    public final void onRequestPermissionFinish() {
        Activity requester = (Activity) this.source;
        List needPermList = (List) this.config;
        PermissionCallback permCallback = (PermissionCallback) this.extra;
        // Runs before PermissionRequester, so for an activity that ActivityUtils reports as
        // unavailable, permCallback is not passed on from here.
        if (ActivityUtils.isActivityUnavailable(requester)) {
            return;
        }
        PermissionRequester.zkhtmruidocr(requester, needPermList, permCallback);
    }
}

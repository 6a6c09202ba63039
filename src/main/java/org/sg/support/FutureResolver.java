/*
 * Supplies a CallbackToFutureAdapter.Resolver whose attachCompleter passes an AtomicReference, a
 * string and the completer to one of three SurfaceRequest static helpers, chosen by the kind code.
 * The helper's return value becomes attachCompleter's result, which the adapter keeps as the
 * future's debug tag.
 */
package org.sg.support;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class FutureResolver
        implements CallbackToFutureAdapter.Resolver {

    public final AtomicReference reference;

    public final String value;

    public FutureResolver(AtomicReference atomicReference,
                          String str, int i) {
        this.kind = i;
        this.reference = atomicReference;
        this.value = str;
    }

    public final int kind;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 0 and 1 each pick their own helper. Any other value, including negatives, goes to
        // the third.
        switch (this.kind) {
            case 0:
                return SurfaceRequest.dpnnewlorvyg(this.reference, this.value, completer);
            case 1:
                return SurfaceRequest.ynlbxncdqpcq(this.reference, this.value, completer);
            default:
                return SurfaceRequest.bksbjioczhyw(this.reference, this.value, completer);
        }
    }
}

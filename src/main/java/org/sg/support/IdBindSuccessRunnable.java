/*
 * Packages a callback and its result so that a later call to run delivers that result through
 * onSuccess.
 */
package org.sg.support;

import com.bytedance.applog.oneid.IDBindCallback;
import com.bytedance.applog.oneid.IDBindResult;

public final class IdBindSuccessRunnable implements Runnable {
    public final IDBindCallback callback;

    public final IDBindResult result;

    public IdBindSuccessRunnable(IDBindCallback callback, IDBindResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // Neither field is checked for null, so a null callback throws only when run executes.
        callback.onSuccess(result);
    }
}

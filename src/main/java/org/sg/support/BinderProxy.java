/*
 * Wraps an IBinder as a RemoteBinderInterface; asBinder returns the stored binder unchanged.
 */
package org.sg.support;

import android.os.IBinder;

public class BinderProxy implements RemoteBinderInterface {
    public IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}

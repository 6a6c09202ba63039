/*
 * Turns a raw IBinder into an IDidAidlInterface, reusing a same-process implementation when there
 * is one.
 */
package org.sg.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class DidAidlStub extends Binder implements IDidAidlInterface {

    public static IDidAidlInterface asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // The lookup only succeeds for a local binder registered under this exact descriptor
        // string; any other binder is wrapped in a DidAidlProxy below.
        IInterface queryLocalInterface = obj.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
        if (queryLocalInterface != null && (queryLocalInterface instanceof IDidAidlInterface)) {
            return (IDidAidlInterface) queryLocalInterface;
        }
        return new DidAidlProxy(obj);
    }
}

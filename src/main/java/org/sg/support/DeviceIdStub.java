/*
 * Binder base whose asInterface maps an IBinder to a DeviceIdInterface, or to null for a null
 * binder.
 */
package org.sg.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class DeviceIdStub extends Binder implements DeviceIdInterface {
    public DeviceIdStub() {
    }

    public static DeviceIdInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
        // A same-process implementation found under the descriptor is returned as is; anything
        // else is wrapped in a DeviceIdProxy.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceIdInterface)) {
            return new DeviceIdProxy(iBinder);
        }
        return (DeviceIdInterface) queryLocalInterface;
    }
}

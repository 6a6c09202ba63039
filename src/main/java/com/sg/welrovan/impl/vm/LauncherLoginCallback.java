/*
 * Implements a three-argument function that forwards a result, together with the stored callback,
 * to a map result handler when type is 0, and to a sex update handler for any other type.
 */
package com.sg.welrovan.impl.vm;

import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* Forwards a three-argument result to the lambda body selected by type. */
public final class LauncherLoginCallback implements Function3 {
    public final int type;
    public final Function callback;

    public LauncherLoginCallback(Function callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (type) {
            case 0:
                // Type 0 requires the callback to be a Function0 and the second argument to be a
                // Map; otherwise the inline casts throw ClassCastException.
                return LauncherViewModel$launcherLogin$1$1$1$3$1.onMapResult((Function0) callback, (Boolean) p1,
                        (Map) p2, (String) p3);
            // Here the callback must be a Function3, and the second argument is passed on uncast.
            default:
                return LauncherViewModel$updateSex$1$1$1.onUpdateSexResult((Function3) callback, (Boolean) p1, p2,
                        (String) p3);
        }
    }
}

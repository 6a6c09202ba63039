/*
 * Implements a three-argument function that passes a result, the stored view model and the stored
 * callback to one of three static handlers, chosen by type. Types 0 and 1 treat the second
 * argument as a Map and the callback as a Function0. Any other type casts the callback to
 * Function3 and leaves the second argument uncast.
 */
package com.sg.welrovan.impl.vm;

import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* Forwards a three-argument result, together with the view model, to the lambda body selected by type. */
public final class LauncherViewModelCallback implements Function3 {
    public final int type;
    public final LauncherViewModel viewModel;
    public final Function callback;

    /**
     * This constructor fixes type at 2, which sends every call to the default branch, where the
     * callback is cast to Function3 and so matches the declared parameter type.
     */
    public LauncherViewModelCallback(LauncherViewModel viewModel, Function3 callback) {
        type = 2;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /**
     * This constructor accepts any type value, but only 0 and 1 suit a Function0 callback; any
     * other value reaches the default branch, whose Function3 cast then throws ClassCastException.
     */
    public LauncherViewModelCallback(Function0 callback, LauncherViewModel viewModel, int type) {
        this.type = type;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (type) {
            case 0:
                {
                    Function0 callback = (Function0) this.callback;
                    boolean booleanValue = (Boolean) p1;
                    // A second argument that is not a Map throws ClassCastException here; a null
                    // map passes the cast unchanged.
                    Map map = (Map) p2;
                    String s = (String) p3;
                    return LauncherViewModel$launcherLogin$1$1$1$1$1$1.onMapResult(callback, viewModel,
                            booleanValue, map, s);
                }
            case 1:
                {
                    Function0 callback = (Function0) this.callback;
                    boolean booleanValue = (Boolean) p1;
                    Map map = (Map) p2;
                    String s = (String) p3;
                    return LauncherViewModel$launcherLogin$1$1$1$2$1.onMapResult(callback, viewModel,
                            booleanValue, map, s);
                }
            // Both constructors can lead here: the Function3 one always does, and the Function0
            // one does for any type other than 0 or 1.
            default:
                {
                    Function3 callback = (Function3) this.callback;
                    boolean booleanValue = (Boolean) p1;
                    String s = (String) p3;
                    return LauncherViewModel$updateSex$1.onUpdateSexResult(viewModel, callback, booleanValue, p2, s);
                }
        }
    }
}

/*
 * Implements a three-argument function that takes a (success flag, pay info, message) result and
 * passes it to one of three static pay info handlers, chosen by the type given at construction.
 */
package com.sg.welrovan.impl.vm;

import com.sg.synerel.api.bean.PayInfoBean;

import kotlin.jvm.functions.Function3;

/* Forwards a pay info result to the lambda body selected by type. */
public final class PayInfoResultHandler implements Function3 {
    public final int type;

    public PayInfoResultHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int type = this.type;
        // The casts run before the switch, so a non-PayInfoBean second argument or a null flag
        // fails the same way for every type.
        boolean booleanValue = (Boolean) p1;
        PayInfoBean bean = (PayInfoBean) p2;
        String s = (String) p3;
        switch (type) {
            case 0:
                // These handlers receive only the three result values, because this class captures
                // no other state.
                return LauncherViewModel$launcherLogin$1$1$1$1$1$1.onPayInfoResult(booleanValue, bean, s);
            case 1:
                return LauncherViewModel$launcherLogin$1$1$1$2$1.onPayInfoResult(booleanValue, bean, s);
            default:
                return LauncherViewModel$launcherLogin$1$1$1$3$1.onPayInfoResult(booleanValue, bean, s);
        }
    }
}

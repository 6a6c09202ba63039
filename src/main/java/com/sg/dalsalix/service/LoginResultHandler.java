/*
 * Sends a three-argument result callback to one of two static handlers. Kind 0 handles a user
 * login result with a UserInfoBean, and any other kind handles a pay info result with a
 * PayInfoBean.
 */
package com.sg.dalsalix.service;

import com.sg.melberio.api.bean.UserInfoBean;
import com.sg.synerel.api.bean.PayInfoBean;

import kotlin.jvm.functions.Function3;

public final class LoginResultHandler implements Function3 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        // The first argument is unboxed before the switch for both kinds, so a null flag throws
        // NullPointerException whichever path is taken.
        boolean success = ((Boolean) obj).booleanValue();
        switch (kind) {
            case 0:
                return BaseInputMethodService$initLogin$1$1.onUserLoginResult$lambda$3$lambda$2(success, (UserInfoBean) obj2, (String) obj3);
            default:
                return BaseInputMethodService$initLogin$2$1$1$1.onPayInfoResult$lambda$4(success, (PayInfoBean) obj2, (String) obj3);
        }
    }

    public LoginResultHandler(int kind) {
        this.kind = kind;
    }
}

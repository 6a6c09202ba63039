/*
 * Implements a three-argument function that turns a (success flag, user info, message) result into
 * a call to one of three static user info handlers, chosen by type. The account API, launcher view
 * model and callback captured at construction are passed to every branch unchanged.
 */
package com.sg.welrovan.impl.vm;

import com.sg.melberio.api.AccountProviderApi;
import com.sg.melberio.api.bean.UserInfoBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* Forwards a user info result to the lambda body selected by type. */
public final class AccountUserInfoCallback implements Function3 {
    public final int type;
    public final AccountProviderApi api;
    public final LauncherViewModel viewModel;
    public final Function0 callback;

    public AccountUserInfoCallback(AccountProviderApi api, LauncherViewModel viewModel, Function0 callback, int type) {
        this.type = type;
        this.api = api;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // All casts happen before the switch, so wrong argument types fail the same way whatever
        // the type is, and a null flag throws NullPointerException on unboxing.
        int type = this.type;
        boolean booleanValue = (Boolean) p1;
        UserInfoBean bean = (UserInfoBean) p2;
        String s = (String) p3;
        switch (type) {
            case 0:
                return LauncherViewModel$launcherLogin$1$1$1.onUserInfoResult(api, viewModel, callback,
                        booleanValue, bean, s);
            case 1:
                return LauncherViewModel$launcherLogin$1$1$1.onAlternateUserInfoResult(api, viewModel, callback,
                        booleanValue, bean, s);
            // Any type other than 0 or 1 reaches this branch, which calls a handler one class
            // level deeper than the first two branches.
            default:
                return LauncherViewModel$launcherLogin$1$1$1$1.onUserInfoResult(api, viewModel, callback,
                        booleanValue, bean, s);
        }
    }
}

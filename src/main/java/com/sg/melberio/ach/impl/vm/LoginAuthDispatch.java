/*
 * Serves two login result callbacks from one Function3 class: it captures a LoginViewModel and a
 * caller callback, and invoke unpacks a success flag, a result bean and a string before handing
 * them to the device-login or send-auth-code result handler picked by lambdaId.
 */
package com.sg.melberio.ach.impl.vm;

import com.sg.melberio.api.bean.AuthCodeBean;
import com.sg.melberio.api.bean.UserInfoBean;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoginAuthDispatch implements Function3 {
    // Selects which lambda body invoke dispatches to.
    public final int lambdaId;
    public final LoginViewModel viewModel;
    /**
     * Typed as plain Function because its arity depends on the id: it is cast to Function3 for id
     * 0 and to Function2 for any other id.
     */
    public final Function callback;

    public LoginAuthDispatch(LoginViewModel loginViewModel, Function function, int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = loginViewModel;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                LoginViewModel loginViewModel = this.viewModel;
                Function3 function3 = (Function3) this.callback;
                // Unboxing to a primitive boolean means a null first argument throws
                // NullPointerException here, before any handler runs; the default branch unboxes
                // the same way.
                boolean booleanValue = (Boolean) obj;
                UserInfoBean userInfoBean = (UserInfoBean) obj2;
                String str = (String) obj3;
                return LoginViewModel$deviceLogin$1$1.invokeDeviceLoginResult(loginViewModel, function3, booleanValue, userInfoBean, str);
            default:
                LoginViewModel loginViewModel2 = this.viewModel;
                Function2 function2 = (Function2) this.callback;
                boolean booleanValue2 = (Boolean) obj;
                AuthCodeBean authCodeBean = (AuthCodeBean) obj2;
                String str2 = (String) obj3;
                return LoginViewModel$sendAuthCode$1.invokeSendAuthCodeResult(loginViewModel2, function2, booleanValue2, authCodeBean, str2);
        }
    }
}

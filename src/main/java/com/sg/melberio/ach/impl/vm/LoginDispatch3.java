/*
 * Routes three login result callbacks through one Function3 class keyed by lambdaId: ids 0 and 1
 * pass the captured LoginViewModel with a Boolean, a UserInfoBean and a string to the flash-login
 * or phone-code-login handler, and any other id forwards to the abandon handler.
 */
package com.sg.melberio.ach.impl.vm;

import com.sg.melberio.api.bean.UserInfoBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LoginDispatch3 implements Function3 {
    // Selects which lambda body invoke dispatches to.
    public final int lambdaId;
    /**
     * Its class depends on the id: a LoginViewModel for 0 and 1, a Function1 for any other id.
     */
    public final Object target;

    public LoginDispatch3(Object target, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                return LoginViewModel$flashLogin$1$1$1$1.invokeFlashLoginResult((LoginViewModel) this.target, (Boolean) obj, (UserInfoBean) obj2, (String) obj3);
            case 1:
                return LoginViewModel$phoneCodeLogin$1$1.invokePhoneCodeLoginResult((LoginViewModel) this.target, (Boolean) obj, (UserInfoBean) obj2, (String) obj3);
            default:
                return LoginViewModel$abandon$1.invokeAbandonLambda((Function1) this.target, (Boolean) obj, obj2, (String) obj3);
        }
    }
}

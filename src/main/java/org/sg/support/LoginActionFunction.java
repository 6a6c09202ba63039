/*
 * Zero-argument callback bound to a LoginActivity that runs one of its static actions, chosen by
 * kind, and returns that action's result.
 */
package org.sg.support;

import com.sg.melberio.ach.impl.ui.LoginActivity;

import kotlin.jvm.functions.Function0;

public final class LoginActionFunction implements Function0 {
    public final int kind;
    public final LoginActivity activity;

    public LoginActionFunction(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 3 select exitLogin, showPrivacyAgreementToast, triggerFlashLogin and
        // switchToPhoneLogin; any other kind selects showProtocolReadToast.
        switch (this.kind) {
            case 0:
                return LoginActivity.exitLogin(this.activity);
            case 1:
                return LoginActivity.showPrivacyAgreementToast(this.activity);
            case 2:
                return LoginActivity.triggerFlashLogin(this.activity);
            case 3:
                return LoginActivity.switchToPhoneLogin(this.activity);
            default:
                return LoginActivity.showProtocolReadToast(this.activity);
        }
    }
}

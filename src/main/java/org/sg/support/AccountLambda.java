/*
 * Wraps one of two captured callbacks as a single two-argument function, with the target chosen by
 * the constructor. The AccountRequest constructor sets kind 1, which forwards to
 * CoroutineContextKt.zkhtmruidocr with a (CoroutineContext, Element) pair; the Function1
 * constructor sets kind 0, which forwards to the login-navigation callback with an (Integer,
 * String) pair.
 */
package org.sg.support;

import com.sg.melberio.ach.impl.AccountProviderApiImpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;

public final class AccountLambda implements Function2 {

    /**
     * Set only by the constructors, so it is 0 or 1.
     */
    public final int kind;
    public final Object captured;
    public final boolean flag;

    public AccountLambda(AccountRequest captured, boolean flag) {
        this.kind = 1;
        this.captured = captured;
        this.flag = flag;
    }
    public AccountLambda(boolean flag,Function1 captured) {
        this.kind = 0;
        this.flag = flag;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // A null o throws NullPointerException on unboxing, and a non-Integer o throws
                // ClassCastException.
                return AccountProviderApiImpl.navigateToLoginCallback((boolean) this.flag,(Function1) this.captured, (int) ((Integer) o).intValue(), (String) o2);
            default:
                return CoroutineContextKt.zkhtmruidocr((AccountRequest) this.captured, (boolean) this.flag,(CoroutineContext) o, (CoroutineContext.Element) o2);
        }
    }
}

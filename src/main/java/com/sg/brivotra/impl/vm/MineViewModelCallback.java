/*
 * Implements a three-argument function whose type field picks one of three static result handlers
 * in MineViewModel's lambda classes: 0 goes to agreement unsign, 1 to pay info, and any other
 * value to the sex update. Each branch unboxes the first argument as a boolean and casts the third
 * to String. The stored callback is cast to Function0 for types 0 and 1 and to Function3
 * otherwise, so the callback given at construction must match the type.
 */
package com.sg.brivotra.impl.vm;

import com.sg.synerel.api.bean.PayInfoBean;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* Forwards a three-argument result, together with the view model, to the lambda body selected by type. */
public final class MineViewModelCallback implements Function3 {
    public final int type;
    public final MineViewModel viewModel;
    public final Function callback;

    /**
     * Nothing here checks that the callback's arity fits the type, so a mismatch surfaces only at
     * invoke, as a ClassCastException.
     */
    public MineViewModelCallback(MineViewModel viewModel, Function callback, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (type) {
            case 0:
                {
                    Function0 callback = (Function0) this.callback;
                    // A null first argument throws NullPointerException when it is unboxed.
                    boolean booleanValue = (Boolean) p1;
                    String s = (String) p3;
                    // The second argument is passed on uncast here and in the default branch; only
                    // type 1 requires it to be a PayInfoBean.
                    return MineViewModel$agreementUnsign$1.onAgreementUnsignResult(viewModel, callback, booleanValue,
                            p2, s);
                }
            case 1:
                {
                    Function0 callback = (Function0) this.callback;
                    boolean booleanValue = (Boolean) p1;
                    PayInfoBean bean = (PayInfoBean) p2;
                    String s = (String) p3;
                    return MineViewModel$getPayInfo$1.onPayInfoResult(viewModel, callback, booleanValue, bean, s);
                }
            // Any type other than 0 or 1, for example 2 or -1, lands here.
            default:
                {
                    Function3 callback = (Function3) this.callback;
                    boolean booleanValue = (Boolean) p1;
                    String s = (String) p3;
                    return MineViewModel$updateSex$1.onUpdateSexResult(viewModel, callback, booleanValue, p2, s);
                }
        }
    }
}

/*
 * Forwards three-argument result callbacks, made of a success flag, a data bean and a String, to
 * static handlers together with a stored target. Kind 0 treats target as a Function2 and handles
 * VIP goods data. Any other kind treats target as a BaseInputMethodService and handles user info.
 */
package com.sg.dalsalix.service;

import com.sg.melberio.api.bean.UserInfoBean;
import com.sg.synerel.api.bean.VipGoodsDataBean;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VipGoodsHandler implements Function3 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Unlike LoginResultHandler, this passes the Boolean boxed, so a null flag is not
                // unboxed at this point.
                return BaseInputMethodService$getRecommendGoodsBean$1.invoke$lambda$1$lambda$0((Function2) this.target, (Boolean) obj, (VipGoodsDataBean) obj2, (String) obj3);
            default:
                return BaseInputMethodService$initLogin$2$1.invoke$lambda$0((BaseInputMethodService) this.target, (Boolean) obj, (UserInfoBean) obj2, (String) obj3);
        }
    }

    public VipGoodsHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

/*
 * Turns KeyboardCallbacks into a three-argument Kotlin function whose meaning depends on the kind
 * code. Kind 0 treats the arguments as a VIP payment choice: an index, a goods bean and a payment
 * method. The other kinds treat them as a key press: an Offset, a Rect and a KeyItem. In each case
 * the arguments are cast and passed, with the callbacks, to a KeyBoardRootKt function, and its
 * result is returned.
 */
package org.sg.support;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;

import com.sg.dalsalix.component.KeyBoardRootKt;
import com.sg.dalsalix.component.KeyboardCallbacks;
import com.sg.dalsalix.model.KeyItem;
import com.sg.synerel.api.bean.PaymentMethod;
import com.sg.synerel.api.bean.VipGoodsBean;

import kotlin.jvm.functions.Function3;

public final class KeyboardInvoker implements Function3 {
    public final int kind;

    public final KeyboardCallbacks callbacks;

    public KeyboardInvoker(KeyboardCallbacks keyboardCallbacks, int kind) {
        this.kind = kind;
        this.callbacks = keyboardCallbacks;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                // The first argument must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                int intValue = (Integer) first;
                VipGoodsBean vipGoodsBean = (VipGoodsBean) second;
                PaymentMethod paymentMethod = (PaymentMethod) third;
                return KeyBoardRootKt.overlayPanelsVipPay(this.callbacks, intValue, vipGoodsBean, paymentMethod);
            case 1:
                return KeyBoardRootKt.keyboardOverlayPanelsPressDown(this.callbacks, 
                        (Offset) first, (Rect) second, (KeyItem) third);
            // Kind 1 and every value other than 0 and 1 share the same argument types but reach
            // different press-down handlers.
            default:
                return KeyBoardRootKt.keyboardOverlayPanelsPressDown8(this.callbacks,
                        (Offset) first, (Rect) second, (KeyItem) third);
        }
    }
}

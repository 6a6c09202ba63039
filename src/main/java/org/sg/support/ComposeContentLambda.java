/*
 * Packs the arguments of one of seven composable calls into a single Function2, so Compose can
 * later call it with a Composer and an int. The label picks the target call in invoke. Three
 * constructors fix the label themselves (0, 2 and 4), and two take it from the caller. The five
 * Object fields mean different things per label. Each constructor's assignments must therefore
 * match the casts in the matching branch of invoke, or the call fails with a ClassCastException.
 */
package org.sg.support;

import android.os.Parcelable;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sg.meldario.api.bean.TabItem;
import com.sg.meldario.impl.MainActivityKt;
import com.sg.dalsalix.component.KeyboardSettingComponentKt;
import com.sg.dalsalix.component.RecommondGoodKt;
import com.sg.dalsalix.component.keyboard.Pinyin26KeyboardKt;
import com.sg.synerel.api.bean.PaymentMethod;
import com.sg.synerel.api.bean.VipGoodsBean;
import com.sg.synerel.impl.component.VipPackageSelectorKt;
import com.sg.synerel.impl.component.VipPaymentPanelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Shared composable content lambda; {@code label} selects which body runs.
 */
public final class ComposeContentLambda implements Function2 {
    public final boolean flag;
    /**
     * Passed through unchanged as the int argument that comes just before the Composer in every
     * branch.
     */
    public final int changed;
    public final Object target;
    public final Object callback;
    public final Object item;
    /**
     * Branch selector for invoke; 0 to 5 pick named calls, and any other value reaches the payment
     * option call.
     */
    public final int label;

    /**
     * Label 2, the Pinyin 26-key keyboard: target and callback hold Function4 values, and item
     * holds the Function5.
     */
    public ComposeContentLambda(boolean z, Function4 function4, Function4 function42, Function5 function5, int i) {
        this.label = 2;
        this.flag = z;
        this.target = function4;
        this.callback = function42;
        this.item = function5;
        this.changed = i;
    }

    /**
     * Label 0, keyboard settings: target is the Modifier, callback the Function0 and item the
     * Function1.
     */
    public ComposeContentLambda(Modifier modifier, boolean z, Function0 function0, Function1 function1, int i) {
        this.label = 0;
        this.target = modifier;
        this.flag = z;
        this.callback = function0;
        this.item = function1;
        this.changed = i;
    }

    /**
     * Label 4, time picker: the state goes in callback and the colors in item, and invoke reads
     * them back in that order.
     */
    public ComposeContentLambda(Modifier modifier, AnalogTimePickerState state, TimePickerColors colors, boolean is24Hour, int minutesStep) {
        this.label = 4;
        this.target = modifier;
        this.callback = state;
        this.item = colors;
        this.flag = is24Hour;
        this.changed = minutesStep;
    }

    /**
     * The caller's label decides the cast of item. For example, i1 = 5 needs a VipGoodsBean for
     * the package card, while 6 or any other unnamed value needs a PaymentMethod for the payment
     * option.
     */
    public ComposeContentLambda(Parcelable parcelable, boolean z, Modifier modifier, Function0 function0, int i, int i1) {
        this.label = i1;
        this.item = parcelable;
        this.flag = z;
        this.target = modifier;
        this.callback = function0;
        this.changed = i;
    }

    /**
     * Row-scoped content: i1 = 1 needs item to be a TabItem, and i1 = 3 needs a VipGoodsBean.
     */
    public ComposeContentLambda(RowScope rowScope, Parcelable parcelable, boolean z, Function0 function0, int i, int i1) {
        this.label = i1;
        this.target = rowScope;
        this.item = parcelable;
        this.flag = z;
        this.callback = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to Composer and obj2 is unboxed from Integer in every branch, so a null obj2
        // throws.
        int i = this.label;
        switch (i) {
            case 0:
                return KeyboardSettingComponentKt.updateKeyboardSettingComponent((Modifier) this.target, this.flag, (Function0) this.callback, (Function1) this.item, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MainActivityKt.invokeTabItemComponentBody((RowScope) this.target, (TabItem) this.item, this.flag, (Function0) this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return Pinyin26KeyboardKt.recomposePinyin26KeyKeyboard(this.flag, (Function4) this.target, (Function4) this.callback, (Function5) this.item, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return RecommondGoodKt.recomposeRecommondGood((RowScope) this.target, (VipGoodsBean) this.item, this.flag, (Function0) this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return TimePickerKt.zmzcdwufiizt((Modifier) this.target, (AnalogTimePickerState) this.callback, (TimePickerColors) this.item, this.flag, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return VipPackageSelectorKt.recomposeVipLuxuryPackageCard((VipGoodsBean) this.item, this.flag, (Modifier) this.target, (Function0) this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Reached for every label outside 0 to 5, not only 6.
            default:
                return VipPaymentPanelKt.invokePaymentOption((PaymentMethod) this.item, this.flag, (Modifier) this.target, (Function0) this.callback, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

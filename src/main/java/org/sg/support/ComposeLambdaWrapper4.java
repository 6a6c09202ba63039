/*
 * Adapts several restartable composable calls to one two-argument Kotlin function. A constructor
 * stores a selector, a boolean, three loosely typed argument slots and two change masks. invoke
 * uses the selector to pick one target, casts each slot to the type that target expects, and
 * passes on the Composer and Integer it receives. The selector and the slot contents must match,
 * because the casts are not checked until invoke runs.
 */
package org.sg.support;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.sg.meldario.impl.component.SkinScreenKt;
import com.sg.welrovan.api.bean.SkinItemBean;
import com.sg.brinelor.impl.component.ImagePreviewComponentKt;
import com.sg.brinelor.impl.ocr.OcrFlowComponentsKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Compose Lambda 包装器 4
 * 包装Compose的Lambda函数，按 arity 选择要调用的可组合函数
 */
public final class ComposeLambdaWrapper4 implements Function2 {
    /**
     * Selects the target in invoke: 0 through 5 map to fixed calls, and any other value falls to
     * the default branch, such as the 6 set by the SkinItemBean constructor.
     */
    public final int arity;
    public final Object arg1;
    public final boolean flag;
    public final Function arg2;
    public final Object arg3;
    public final int changed1;
    public final int changed2;
    /**
     * General constructor that takes the selector from the caller; the selector given decides how
     * arg1, arg2 and arg3 are later cast, so a mismatch surfaces as a ClassCastException in
     * invoke.
     */
    public ComposeLambdaWrapper4(Object arg3, Object arg1, boolean arg0, Function arg2, int changed1, int changed2, int arity) {
        this.arity = arity;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.flag = arg0;
        this.arg2 = (Function)arg2;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Fixes the selector at 1; the Modifier parameter is stored in arg3 and the Function2
     * parameter in arg2, which is the order the date picker branch reads them.
     */
    public ComposeLambdaWrapper4(Function0 arg1, boolean arg0, Modifier arg2, Function2 arg3, int changed1, int changed2) {
        this.arity = 1;
        this.arg1 = arg1;
        this.flag = arg0;
        this.arg3 = arg2;
        this.arg2 = arg3;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    public ComposeLambdaWrapper4(Object arg3, boolean arg0, Function arg1, Function2 arg2, int changed1, int changed2, int arity) {
        this.arity = arity;
        this.arg3 = arg3;
        this.flag = arg0;
        this.arg1 = (Function)arg1;
        this.arg2 = (Function)arg2;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Fixes the selector at 2, again placing the Modifier in arg3 and the Function3 in arg2.
     */
    public ComposeLambdaWrapper4(boolean arg0, Function1 arg1, Modifier arg2, Function3 arg3, int changed1, int changed2) {
        this.arity = 2;
        this.flag = arg0;
        this.arg1 = arg1;
        this.arg3 = arg2;
        this.arg2 = arg3;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    public ComposeLambdaWrapper4(SkinItemBean arg0, boolean arg1, Function1 arg2, Modifier arg3, int changed1, int changed2) {
        this.arity = 6;
        this.arg1 = arg0;
        this.flag = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object arg0, Object integer) {
        // For example, a wrapper built with selector 4 casts arg3 to String, arg1 to Function0 and
        // arg2 to Function2, then calls restartOcrFlow with flag and both change masks.
        switch (arity) {
            case 0:
                return BoxWithConstraintsKt.dpnnewlorvyg((Modifier) arg3, (Alignment) arg1, flag, (Function3) arg2, changed1, changed2, (Composer) arg0, ((Integer) integer));
            case 1:
                return DatePickerKt.ayrnsvwfqsbm((Function0) arg1, flag, (Modifier) arg3, (Function2) arg2, changed1, changed2, (Composer) arg0, ((Integer) integer));
            case 2:
                return ExposedDropdownMenuKt.bksbjioczhyw(flag, (Function1) arg1, (Modifier) arg3, (Function3) arg2, changed1, changed2, (Composer) arg0, ((Integer) integer));
            case 3:
                return ImagePreviewComponentKt.restartImagePreview((String) arg3, (Function0) arg1, flag, (Function1) arg2, changed1, changed2, (Composer) arg0, ((Integer) integer));
            case 4:
                return OcrFlowComponentsKt.restartOcrFlow((String) arg3, flag, (Function0) arg1, (Function2) arg2, changed1, changed2, (Composer) arg0, ((Integer) integer));
            case 5:
                return SegmentedButtonDefaults.zkhtmruidocr(
                        (SegmentedButtonDefaults) arg3, flag, (Function2) arg1, (Function2) arg2,
                        changed1, changed2, (Composer) arg0, ((Integer) integer));
            default:
                return SkinScreenKt.restartSkinItem((SkinItemBean) arg1, flag, (Function1) arg2, (Modifier) arg3, changed1, changed2, (Composer) arg0, ((Integer) integer));
        }
    }
}

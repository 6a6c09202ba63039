/*
 * Holds the captured arguments for one of three composable calls, a checkbox, an OCR result page
 * or a slider, and replays them when Compose invokes it with a Composer and an int. Which
 * constructor is used fixes classId (0 checkbox, 1 OCR page, 2 slider), and invoke switches on it
 * to cast the Object-typed fields back and forward them in the target's own parameter order. Field
 * meaning therefore depends on classId, so any new case must keep constructor assignments and
 * invoke casts in step.
 */
package org.sg.support;

/** Shared composable Function2 wrapper; {@code classId} selects which composable is re-invoked. */
public final class ComposeLambdaWrapper2 implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * ToggleableState for the checkbox, SliderState for the slider, Success UI state for the OCR
     * page.
     */
    public final Object state;
    /**
     * Modifier for checkbox and slider; the first Function0 for the OCR page.
     */
    public final Object modifierOrAction;
    /**
     * The single boolean each target takes, passed through unchanged.
     */
    public final boolean flag;
    /**
     * CheckboxColors, the OCR page's second Function0, or the slider's MutableInteractionSource.
     */
    public final Object auxiliary;
    /**
     * Paired with secondSlot: two Strokes for the checkbox, two Function1 for the OCR page, two
     * Function3 for the slider.
     */
    public final Object firstSlot;
    public final Object secondSlot;
    /**
     * Captured int passed as the first int argument; the second int comes from the caller on every
     * invoke.
     */
    public final int changed;

    public ComposeLambdaWrapper2(boolean z, androidx.compose.ui.state.ToggleableState toggleableState, androidx.compose.ui.Modifier modifier, androidx.compose.material3.CheckboxColors checkboxColors, androidx.compose.ui.graphics.drawscope.Stroke stroke, androidx.compose.ui.graphics.drawscope.Stroke stroke2, int i) {
        this.classId = 0;
        this.flag = z;
        this.state = toggleableState;
        this.modifierOrAction = modifier;
        this.auxiliary = checkboxColors;
        this.firstSlot = stroke;
        this.secondSlot = stroke2;
        this.changed = i;
    }

    /**
     * Argument order here differs from the field layout; invoke restores the order SliderKt
     * expects.
     */
    public ComposeLambdaWrapper2(androidx.compose.ui.Modifier modifier, androidx.compose.material3.SliderState sliderState, boolean z, androidx.compose.foundation.interaction.MutableInteractionSource mutableInteractionSource, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function3 function32, int i) {
        this.classId = 2;
        this.modifierOrAction = modifier;
        this.state = sliderState;
        this.flag = z;
        this.auxiliary = mutableInteractionSource;
        this.firstSlot = function3;
        this.secondSlot = function32;
        this.changed = i;
    }

    public ComposeLambdaWrapper2(com.sg.brinelor.impl.vm.OcrUiState.Success success, boolean z, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, int i) {
        this.classId = 1;
        this.state = success;
        this.flag = z;
        this.modifierOrAction = function0;
        this.auxiliary = function02;
        this.firstSlot = function1;
        this.secondSlot = function12;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // The second argument must be a non-null Integer and the first a Composer, or the unboxing
        // and casts throw.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                androidx.compose.ui.state.ToggleableState toggleableState = (androidx.compose.ui.state.ToggleableState) this.state;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifierOrAction;
                boolean z = this.flag;
                androidx.compose.material3.CheckboxColors checkboxColors = (androidx.compose.material3.CheckboxColors) this.auxiliary;
                return androidx.compose.material3.CheckboxKt.ynlbxncdqpcq(z, toggleableState, modifier, checkboxColors, (androidx.compose.ui.graphics.drawscope.Stroke) this.firstSlot, (androidx.compose.ui.graphics.drawscope.Stroke) this.secondSlot, this.changed, (androidx.compose.runtime.Composer) obj, intValue);
            case 1:
                return com.sg.brinelor.impl.ocr.OcrFlowComponentsKt.ocrResultPageRecompose((com.sg.brinelor.impl.vm.OcrUiState.Success) this.state, this.flag, (kotlin.jvm.functions.Function0) this.modifierOrAction, (kotlin.jvm.functions.Function0) this.auxiliary, (kotlin.jvm.functions.Function1) this.firstSlot, (kotlin.jvm.functions.Function1) this.secondSlot, this.changed, (androidx.compose.runtime.Composer) obj, intValue);
            // Any classId other than 0 or 1 lands here; the constructors only ever set 2 for this
            // branch.
            default:
                return androidx.compose.material3.SliderKt.zmzcdwufiizt((androidx.compose.ui.Modifier) this.modifierOrAction, (androidx.compose.material3.SliderState) this.state, this.flag, (androidx.compose.foundation.interaction.MutableInteractionSource) this.auxiliary, (kotlin.jvm.functions.Function3) this.firstSlot, (kotlin.jvm.functions.Function3) this.secondSlot, this.changed, (androidx.compose.runtime.Composer) obj, intValue);
        }
    }
}

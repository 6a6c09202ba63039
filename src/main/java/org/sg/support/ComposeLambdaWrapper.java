/*
 * Bundles the arguments for one of six Compose calls into a Function2, so that a later
 * invoke(composer, int) can replay that call with the Composer and int appended. Each constructor
 * fixes kind and spreads its arguments over shared untyped slots (first, second, third, modifier)
 * plus two booleans and two ints. invoke switches on kind, casts the slots back to the types that
 * branch expects and forwards them. Which slot a value lands in depends on the constructor, so
 * each constructor must agree with its invoke branch on that layout.
 */
package org.sg.support;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import com.sg.dalsalix.component.TopMenuKeyboardKt;
import com.sg.dalsalix.listener.KeyboardListener;
import com.sg.dalsalix.model.KeyboardType;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaWrapper implements Function2 {

    /**
     * Selects the branch in invoke; the typed constructors set it to 0, 1, 4 or 5, while the
     * nine-argument constructor takes it from the caller.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * The meaning of first, second, third and modifier varies by kind: for kind 4 the modifier
     * slot holds an InteractionSource, and for kind 5 first holds a KeyboardType.
     */
    public final Object first;
    public final Object modifier;
    public final boolean selected;
    public final Object second;
    public final Object third;
    /**
     * Not read here; both ints are passed unchanged as the two ints just before the Composer in
     * every target call.
     */
    public final int changed;
    public final int changed2;

    public ComposeLambdaWrapper(boolean enabled, TooltipState tooltipState, MutableState mutableState, boolean selected, Modifier modifier, Function2 function2, int changed, int changed2) {
        super();
        this.kind = 1;
        this.enabled = enabled;
        this.first = tooltipState;
        this.second = mutableState;
        this.selected = selected;
        this.modifier = modifier;
        this.third = function2;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ComposeLambdaWrapper(Function0 function0, Modifier modifier, DialogProperties dialogProperties, boolean enabled, boolean selected, Function3 function3, int changed, int changed2) {
        super();
        this.kind = 0;
        this.first = function0;
        this.modifier = modifier;
        this.second = dialogProperties;
        this.enabled = enabled;
        this.selected = selected;
        this.third = function3;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * The caller must pass a kind whose branch matches the stored types: 2 needs a Function1 and
     * CheckboxColors, 3 a Function0 and RadioButtonColors. A mismatch surfaces as
     * ClassCastException only when invoke runs, not here.
     */
    public ComposeLambdaWrapper(boolean enabled, Function function1, Modifier modifier, boolean selected, Object object, MutableInteractionSource mutableInteractionSource, int changed, int changed2, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.first = function1;
        this.modifier = modifier;
        this.selected = selected;
        this.second = object;
        this.third = mutableInteractionSource;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
	    // Unboxing throws NullPointerException for a null obj2 and ClassCastException for a
	    // non-Integer, before any branch runs.
	    final int intValue = ((Integer) obj2).intValue();
	    switch (this.kind) {
		    case 0: {
			    final Function0 callback = (Function0) this.first;
			    final Modifier modifier = (Modifier) this.modifier;
			    final DialogProperties dialogProperties = (DialogProperties) this.second;
			    final Function3 content = (Function3) this.third;
			    final int changed = this.changed;
			    final int changed2 = this.changed2;
			    final boolean enabled = this.enabled;
			    final boolean selected = this.selected;
			    final Composer composer = (Composer) obj;
			    // The dialog call takes enabled and selected after dialogProperties, not in the
			    // order the fields are declared.
			    return BasicEdgeToEdgeDialog_androidKt.bksbjioczhyw(callback, modifier, dialogProperties, enabled, selected, content, changed, changed2, composer, intValue);
		    }
		    case 1: {
			    final TooltipState tooltipState = (TooltipState) this.first;
			    final MutableState mutableState = (MutableState) this.second;
			    final Modifier tooltipModifier = (Modifier) this.modifier;
			    final Function2 content = (Function2) this.third;
			    final int changed = this.changed;
			    final int changed2 = this.changed2;
			    final boolean enabled = this.enabled;
			    final boolean selected = this.selected;
			    final Composer composer = (Composer) obj;
			    // Here enabled leads and the tooltip state and MutableState follow, matching the
			    // kind 1 constructor's parameter order.
			    return BasicTooltipKt.ynlbxncdqpcq(enabled, tooltipState, mutableState, selected, tooltipModifier, content, changed, changed2, composer, intValue);
		    }
		    case 2: {
			    final boolean enabled = this.enabled;
			    final Function1 onChange = (Function1) this.first;
			    final Modifier checkboxModifier = (Modifier) this.modifier;
			    final boolean selected = this.selected;
			    final CheckboxColors checkboxColors = (CheckboxColors) this.second;
			    final MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.third;
			    final int changed = this.changed;
			    final int changed2 = this.changed2;
			    final Composer composer = (Composer) obj;
			    return CheckboxKt.ajkncjadkmkb(enabled, onChange, checkboxModifier, selected, checkboxColors, mutableInteractionSource, changed, changed2, composer, intValue);
		    }
		    case 3:
			    return RadioButtonKt.dpnnewlorvyg(enabled, (Function0) first, (Modifier) modifier, selected, (RadioButtonColors) second, (MutableInteractionSource) third, changed, changed2, (Composer) obj, intValue);
		    case 4:
			    // The TextFieldDefaults receiver comes from first and the InteractionSource from
			    // the modifier slot, as the kind 4 constructor stored them.
			    return TextFieldDefaults.bksbjioczhyw((TextFieldDefaults) first, enabled, selected, (InteractionSource) modifier, (TextFieldColors) second, (Shape) third, changed, changed2, (Composer) obj, intValue);
		    // Any kind other than 0 to 4 lands here, including 5 from the keyboard constructor.
		    default:
			    return TopMenuKeyboardKt.recomposeTopMenuKeyboard((Modifier) modifier, enabled, selected, (KeyboardType) first, (KeyboardType) second, (KeyboardListener) third, changed, changed2, (Composer) obj, intValue);
	    }
    }

    /**
     * Stores values in the slots that the kind 4 branch of invoke reads back, with the
     * InteractionSource placed in modifier.
     */
    public ComposeLambdaWrapper(TextFieldDefaults textFieldDefaults, boolean enabled, boolean selected, InteractionSource interactionSource, TextFieldColors textFieldColors, Shape shape, int changed, int changed2) {
        super();
        this.kind = 4;
        this.first = textFieldDefaults;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = interactionSource;
        this.second = textFieldColors;
        this.third = shape;
        this.changed = changed;
        this.changed2 = changed2;
    }

	/**
	 * Kind 5 has no case of its own; invoke reaches this layout through default.
	 */
	public ComposeLambdaWrapper(final Modifier modifier, final boolean enabled, final boolean selected, final KeyboardType keyboardType, final KeyboardType keyboardType2, final KeyboardListener keyboardListener, final int changed, final int changed2) {
		super();
		this.kind = 5;
		this.modifier = modifier;
		this.enabled = enabled;
		this.selected = selected;
		this.first = keyboardType;
		this.second = keyboardType2;
		this.third = keyboardListener;
		this.changed = changed;
		this.changed2 = changed2;
	}
}

/*
 * Captures the arguments of one of eight composable calls and replays that call whenever it is
 * invoked with a Composer and an int. Each constructor fixes caseIndex and spreads its parameters
 * over generic Object fields whose names need not match their contents; invoke switches on
 * caseIndex, casts the fields back and calls that case's target with the stored values in the
 * constructor's parameter order, followed by the two invoke arguments. Since caseIndex is final
 * and set together with the fields, each case's casts meet the types its constructor stored.
 * Nothing is changed after construction, so every invocation passes the same captured values.
 */
package org.sg.support;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import com.sg.melberio.ach.impl.component.PhoneLoginComponentKt;
import com.sg.melberio.api.bean.AuthCodeBean;
import com.sg.meldario.api.bean.CourseItemBean;
import com.sg.dalsalix.component.KeyButtonKt;
import com.sg.dalsalix.model.KeyItem;
import com.sg.welrovan.impl.component.ImeSettingPageKt;
import com.sg.brivotra.impl.component.AccessibilitySettingComponentKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableLambda2 implements Function2 {
    /**
     * Branch selector for invoke: values 0 to 6 each have their own case, and 7, set only by the
     * AuthCodeBean constructor, takes the default branch.
     */
    public final int caseIndex;
    /**
     * Shared slots whose types vary by case: modifier, for example, holds a Modifier in case 3, a
     * List in case 0, a ContextMenuColors in case 2 and a Function2 in case 7, so read a slot only
     * through the cast of the case that filled it.
     */
    public final Object first;
    public final boolean enabled;
    public final Function onAction;
    public final Object modifier;
    public final Object state;
    public final Object content;
    /**
     * changed and defaults are kept as given and passed back unchanged, just before the composer,
     * in every case.
     */
    public final int changed;
    public final int defaults;

    /**
     * Case 3: state takes a ScrollState and content a Function3.
     */
    public ComposableLambda2(ExposedDropdownMenuBoxScope first, boolean enabled, Function0 onAction,
            Modifier modifier, ScrollState state, Function3 content, int changed, int defaults) {
        this.caseIndex = 3;
        this.first = first;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 1: enabled comes fourth, state takes the CheckboxColors and content the
     * MutableInteractionSource.
     */
    public ComposableLambda2(ToggleableState first, Function0 onAction, Modifier modifier,
            boolean enabled, CheckboxColors state, MutableInteractionSource content, int changed,
            int defaults) {
        this.caseIndex = 1;
        this.first = first;
        this.onAction = onAction;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 7: content, state and modifier take a Function2, a Function1 and a Function2, in that
     * parameter order.
     */
    public ComposableLambda2(AuthCodeBean first, boolean enabled, Function0 onAction, Function2 content,
            Function1 state, Function2 modifier, int changed, int defaults) {
        this.caseIndex = 7;
        this.first = first;
        this.enabled = enabled;
        this.onAction = onAction;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 0: the List goes into modifier, ahead of onAction.
     */
    public ComposableLambda2(CourseItemBean first, boolean enabled, List modifier, Function0 onAction,
            Function1 state, Function2 content, int changed, int defaults) {
        this.caseIndex = 0;
        this.first = first;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onAction = onAction;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 6: onAction takes a Function3, and both state and content take a Function4.
     */
    public ComposableLambda2(KeyItem first, Modifier modifier, boolean enabled, Function3 onAction,
            Function4 state, Function4 content, int changed, int defaults) {
        this.caseIndex = 6;
        this.first = first;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onAction = onAction;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 2: the Modifier goes into state, the ContextMenuColors into modifier, and onAction is
     * the last captured value.
     */
    public ComposableLambda2(String first, boolean enabled, ContextMenuColors modifier,
            Modifier state, Function3 content, Function0 onAction, int changed, int defaults) {
        this.caseIndex = 2;
        this.first = first;
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 4: onAction comes first and the Modifier goes into first.
     */
    public ComposableLambda2(Function0 onAction, Modifier first, boolean enabled,
            IconButtonColors modifier, MutableInteractionSource state, Function2 content,
            int changed, int defaults) {
        this.caseIndex = 4;
        this.onAction = onAction;
        this.first = first;
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 5: enabled leads and a Function0 goes into first.
     */
    public ComposableLambda2(boolean enabled, Function0 onAction, Function0 first, Function0 modifier,
            Function1 state, Function0 content, int changed, int defaults) {
        this.caseIndex = 5;
        this.enabled = enabled;
        this.onAction = onAction;
        this.first = first;
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * obj must be a Composer and obj2 a boxed Integer, which is unboxed and passed last; the
     * target's return value is returned as-is. Example: an instance built from a KeyItem has
     * caseIndex 6, so invoke(composer, 5) calls restartKeyButton(item, modifier, enabled,
     * onAction, state, content, changed, defaults, composer, 5).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            // The modifier slot is cast to List here, matching the CourseItemBean constructor.
            case 0: {
                CourseItemBean first = (CourseItemBean) this.first;
                List modifier = (List) this.modifier;
                Function0 onAction = (Function0) this.onAction;
                Function1 state = (Function1) this.state;
                Function2 content = (Function2) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return AccessibilitySettingComponentKt.recomposeAccessibilitySettingComponent(first, enabled, modifier,
                        onAction, state, content, changed, defaults, composer, intValue);
            }
            // Same argument order as the ToggleableState constructor, with enabled between the
            // Modifier and the CheckboxColors.
            case 1: {
                ToggleableState first = (ToggleableState) this.first;
                Function0 onAction = (Function0) this.onAction;
                Modifier modifier = (Modifier) this.modifier;
                CheckboxColors state = (CheckboxColors) this.state;
                MutableInteractionSource content = (MutableInteractionSource) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return CheckboxKt.dpnnewlorvyg(first, onAction, modifier, enabled, state,
                        content, changed, defaults, composer, intValue);
            }
            // state is cast to Modifier and modifier to ContextMenuColors, and onAction is passed
            // after content.
            case 2: {
                String first = (String) this.first;
                ContextMenuColors modifier = (ContextMenuColors) this.modifier;
                Modifier state = (Modifier) this.state;
                Function3 content = (Function3) this.content;
                Function0 onAction = (Function0) this.onAction;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ContextMenuUiKt.ynlbxncdqpcq(first, enabled, modifier, state,
                        content, onAction, changed, defaults, composer, intValue);
            }
            // The scope captured in first is passed as the first argument of a static method on
            // ExposedDropdownMenuBoxScope.
            case 3: {
                ExposedDropdownMenuBoxScope first = (ExposedDropdownMenuBoxScope) this.first;
                Function0 onAction = (Function0) this.onAction;
                Modifier modifier = (Modifier) this.modifier;
                ScrollState state = (ScrollState) this.state;
                Function3 content = (Function3) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ExposedDropdownMenuBoxScope.zkhtmruidocr(first, enabled, onAction,
                        modifier, state, content, changed, defaults, composer, intValue);
            }
            // first is cast to Modifier and passed second, after onAction.
            case 4: {
                Function0 onAction = (Function0) this.onAction;
                Modifier first = (Modifier) this.first;
                IconButtonColors modifier = (IconButtonColors) this.modifier;
                MutableInteractionSource state = (MutableInteractionSource) this.state;
                Function2 content = (Function2) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return IconButtonKt.vkhivoihzizh(onAction, first, enabled, modifier,
                        state, content, changed, defaults, composer, intValue);
            }
            // Four slots are cast to Function0 and state to Function1; enabled is passed first.
            case 5: {
                Function0 onAction = (Function0) this.onAction;
                Function0 first = (Function0) this.first;
                Function0 modifier = (Function0) this.modifier;
                Function1 state = (Function1) this.state;
                Function0 content = (Function0) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ImeSettingPageKt.invokeImeSettingPage(enabled, onAction, first, modifier,
                        state, content, changed, defaults, composer, intValue);
            }
            // The KeyItem and Modifier lead, followed by enabled and the three function values.
            case 6: {
                KeyItem first = (KeyItem) this.first;
                Modifier modifier = (Modifier) this.modifier;
                Function3 onAction = (Function3) this.onAction;
                Function4 state = (Function4) this.state;
                Function4 content = (Function4) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return KeyButtonKt.restartKeyButton(first, modifier, enabled, onAction,
                        state, content, changed, defaults, composer, intValue);
            }
            // Every caseIndex outside 0 to 6 lands here, and only the AuthCodeBean constructor
            // sets one (7).
            default: {
                AuthCodeBean first = (AuthCodeBean) this.first;
                Function0 onAction = (Function0) this.onAction;
                Function2 content = (Function2) this.content;
                Function1 state = (Function1) this.state;
                Function2 modifier = (Function2) this.modifier;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return PhoneLoginComponentKt.invokePhoneLoginComponent(first, enabled, onAction, content,
                        state, modifier, changed, defaults, composer, intValue);
            }
        }
    }
}

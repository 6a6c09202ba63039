/*
 * Packs four captured objects and a kind into one Function1 so many different callbacks share a
 * class. invoke switches on kind, casts the four slots and the call argument to the types that
 * case's target expects, and returns the target's result. Slots are untyped, so correctness
 * depends on each constructor placing objects where the chosen case reads them.
 */
package org.sg.support;

import android.os.Bundle;

import androidx.collection.MutableIntIntMap;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.JvmAnnotatedString_jvmAndAndroidKt;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;

import com.sg.melberio.ach.impl.vm.LoginViewModel;
import com.sg.melberio.api.AccountProviderApi;
import com.sg.dalsalix.component.keyboard.MoreLenovoKeyboardKt;
import com.sg.welrovan.impl.vm.LauncherViewModel;
import com.sg.brivotra.api.bean.DialectData;
import com.sg.brivotra.impl.component.DialectSelectionBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class SwitchFunction1 implements Function1 {

    /**
     * Slot meaning varies by kind; for kind 2, first and second are Function1 callbacks, third is
     * the List and fourth is the DialectData.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;
    /**
     * Values 0 to 10 select a named case; every other value runs the default text-toolbar case.
     */
    public final int kind;

    /**
     * General form: arguments fill the slots in declaration order, so the caller must match the
     * layout the chosen kind reads.
     */
    public SwitchFunction1(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // The trailing flag only selects this argument order.
    public SwitchFunction1(int kind, Object third, Object fourth, Object first, Object second, boolean z) {
        this.kind = kind;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 4 and stores the string in fourth and the callback in third, matching the order
     * in which case 4 reads them back.
     */
    public SwitchFunction1(LauncherViewModel launcherViewModel, AccountProviderApi accountProviderApi, String str, Function0 function0) {
        this.kind = 4;
        this.first = launcherViewModel;
        this.second = accountProviderApi;
        this.fourth = str;
        this.third = function0;
    }

    /**
     * Fixes kind 0; the first Function0 goes to third and the second to fourth, while the two
     * Function1 arguments go to first and second.
     */
    public SwitchFunction1(Function0 function0, Function1 function12, Function1 function13, Function0 function02) {
        this.kind = 0;
        this.first = function12;
        this.third = function0;
        this.fourth = function02;
        this.second = function13;
    }

    /**
     * Fixes kind 8 with the Function1 in first and the other three arguments in second through
     * fourth, as case 8 expects.
     */
    public SwitchFunction1(AnchorState anchorState, MouseWheelScrollingLogic mouseWheelScrollingLogic, NestedScrollScope nestedScrollScope, Function1 function1) {
        this.kind = 8;
        this.second = anchorState;
        this.third = mouseWheelScrollingLogic;
        this.fourth = nestedScrollScope;
        this.first = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A slot holding the wrong type throws ClassCastException only here at call time, not at
        // construction.
        switch (this.kind) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).dpnnewlorvyg((Function1) this.first, (Function0) this.third, (Function0) this.fourth, (Function1) this.second, obj);
            case 1:
                return CoreTextFieldKt.nppcrsdjsipe((LegacyTextFieldState) this.first, (TextInputService) this.second, (TextFieldValue) this.third, (ImeOptions) this.fourth, (DisposableEffectScope) obj);
            case 2:
                // Takes the list and selected item from third and fourth and the two callbacks
                // from first and second, with the call argument as the list scope.
                return DialectSelectionBottomSheetKt.dialectListContent((List) this.third, (DialectData) this.fourth, (Function1) this.first, (Function1) this.second, (LazyListScope) obj);
            case 3:
                return JvmAnnotatedString_jvmAndAndroidKt.zkhtmruidocr((AccountRequest) this.first, (Function3) this.second, (AnnotatedString) this.third, (MutableIntIntMap) this.fourth, (List) obj);
            case 4:
                // The call argument is the String passed last, after the captured fourth and third
                // slots.
                return LauncherViewModel.handleAccountCallback((LauncherViewModel) this.first, (AccountProviderApi) this.second, (String) this.fourth, (Function0) this.third, (String) obj);
            case 5:
                return LazyLayoutKt.xlkotcafzutb((LazyLayoutPrefetchState) this.first, (LazyLayoutItemContentFactory) this.second, (SubcomposeLayoutState) this.third, (PrefetchScheduler) this.fourth, (DisposableEffectScope) obj);
            case 6:
                // Reads three string slots in the order second, third, fourth, then the call
                // argument as a fourth string.
                return LoginViewModel.handleLoginResponse((LoginViewModel) this.first, (String) this.second, (String) this.third, (String) this.fourth, (String) obj);
            case 7:
                return MoreLenovoKeyboardKt.keyboardListContent((List) this.first, (MutableState) this.second, (Modifier) this.third, (Function5) this.fourth, (LazyListScope) obj);
            case 8:
                return MouseWheelScrollingLogic.zkhtmruidocr((AnchorState) this.second, (MouseWheelScrollingLogic) this.third, (NestedScrollScope) this.fourth, (Function1) this.first, (AnimationScope) obj);
            case 9:
                return NavControllerImpl.dpnnewlorvyg((DragGestureState) this.first, (NavControllerImpl) this.second, (NavDestination) this.third, (Bundle) this.fourth, (NavBackStackEntry) obj);
            case 10:
                return TextFieldSelectionStateKt.dpnnewlorvyg((State) this.first, (ContextMenuState) this.second, (Function2) this.third, (TextFieldSelectionState) this.fourth, (ContextMenuScope) obj);
            // Any kind outside 0 to 10 lands here, with third and fourth read as Function0
            // callbacks ahead of first and second.
            default:
                return TextFieldSelectionState_androidKt.cpbsrzqgazci((Function0) this.third, (Function0) this.fourth, (TextFieldSelectionState) this.first, (TextToolbarState) this.second, (TextContextMenuSession) obj);
        }
    }
}

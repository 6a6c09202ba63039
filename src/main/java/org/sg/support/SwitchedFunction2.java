/*
 * Packs up to three captured values plus an int of change flags into one Function2. When it is
 * invoked with a Composer and a boxed Integer, it forwards everything to one of twenty-two static
 * composable entry points, picked by kind. A caller builds an instance through either constructor
 * and passes it on as a Function2, and nothing runs until invoke is called. All fields are final
 * and set once, so an instance can be invoked repeatedly with the same captures. Only the casts in
 * invoke tie kind to the captured types, so a mismatch shows up as a ClassCastException at call
 * time, not at construction.
 */
package org.sg.support;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.sg.dalsalix.component.KeyBoardChoosePopupKt;
import com.sg.dalsalix.component.KeyboardCallbacks;
import com.sg.dalsalix.component.KeyboardContextKt;
import com.sg.dalsalix.component.KeyboardLoginTipComponentKt;
import com.sg.dalsalix.component.KeyboardState;
import com.sg.dalsalix.model.KeyboardType;
import com.sg.welrovan.impl.component.PrivacyAgreementPageKt;
import com.sg.welrovan.impl.component.SplashAdPageKt;
import com.sg.welrovan.impl.component.SplashHotAdPageKt;
import com.sg.brivotra.api.bean.VoiceData;
import com.sg.brivotra.impl.component.ConfimgComponentKt;
import com.sg.brivotra.impl.component.TimbreComponentKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

// Shared composable restart lambda; kind selects which composable is re-invoked with the captured values.
public final class SwitchedFunction2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 20 each name one target, and every other
     * value, including 21 and negatives, falls to the TimePickerDialogKt default branch.
     */
    public final int kind;
    /**
     * These are untyped slots whose meaning depends on kind. For example, kind 4 reads them as a
     * MutableState, a Function0 and a Function0, while kind 19 reads capturedSecond as an Object
     * array.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;
    /**
     * Passed unchanged as the fourth argument to every target, next to the int unboxed from
     * invoke's second argument, so the two flag values are never merged here.
     */
    public final int changedFlags;

    /**
     * Positional constructor whose first argument is changedFlags, not kind, so swapping the two
     * ints routes to the wrong target or the default branch. For kind 2 the call would be new
     * SwitchedFunction2(flags, 2, modifier, someString, someFunction1).
     */
    public SwitchedFunction2(int changedFlags, int kind, Object capturedFirst, Object capturedSecond, Object capturedThird) {
        this.kind = kind;
        this.capturedFirst = capturedFirst;
        this.capturedSecond = capturedSecond;
        this.capturedThird = capturedThird;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores function2 in capturedThird and function in capturedFirst, the reverse of their
     * parameter order, and keeps capturedSecond as given. That layout matches the branches that
     * read a Function2 from capturedThird and another function from capturedFirst, such as kinds
     * 14 and 16 and the default branch.
     */
    public SwitchedFunction2(Function2 function2, Function function, Object capturedSecond, int changedFlags, int kind) {
        this.kind = kind;
        this.capturedThird = function2;
        this.capturedFirst = function;
        this.capturedSecond = capturedSecond;
        this.changedFlags = changedFlags;
    }

    /**
     * Expects p1 to be the Composer and p2 a non-null Integer; a null p2 throws
     * NullPointerException on unboxing before any target runs. Each branch returns whatever its
     * target returns, so the target, not this class, decides the result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Here the captures are read in field order, but some later branches reorder them,
                // so field order and target parameter order must be checked kind by kind.
                return AndroidSelectionHandles_androidKt.bksbjioczhyw((OffsetProvider) this.capturedFirst, (Alignment) this.capturedSecond, (Function2) this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal) this.capturedFirst;
                Function5 function5 = (Function5) this.capturedSecond;
                Function2 function2 = (Function2) this.capturedThird;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return BasicTextContextMenuProviderKt.ajkncjadkmkb(providableCompositionLocal, function5, function2, this.changedFlags, composer, intValue);
            case 2:
                return CanvasKt.zkhtmruidocr((Modifier) this.capturedFirst, (String) this.capturedSecond, (Function1) this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                // capturedSecond and capturedThird are passed as plain Objects without a cast, so
                // any value, including null, reaches the target unchecked.
                return ComposableLambdaImpl.cgnovddtpurq((ComposableLambdaImpl) this.capturedFirst, this.capturedSecond, this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                // The two Function0 captures share a type, so swapping them at construction would
                // not be caught by the casts and would call them in each other's place.
                return ConfimgComponentKt.rerunConfimgComponent((MutableState) this.capturedFirst, (Function0) this.capturedSecond, (Function0) this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                Modifier modifier = (Modifier) this.capturedFirst;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.capturedSecond;
                return CoreTextFieldKt.oiaqqwqmhbsw(modifier, textFieldSelectionManager, (Function2) this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) this.capturedFirst;
                TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider) this.capturedSecond;
                Function0 function0 = (Function0) this.capturedThird;
                Composer dropdownComposer = (Composer) p1;
                int dropdownChanged = ((Integer) p2).intValue();
                return DefaultTextContextMenuDropdownProvider_androidKt.vkhivoihzizh(textContextMenuSession, textContextMenuDataProvider, function0, this.changedFlags, dropdownComposer, dropdownChanged);
            case 7:
                View view = (View) this.capturedFirst;
                Density density = (Density) this.capturedSecond;
                Function0 exposedCallback = (Function0) this.capturedThird;
                Composer exposedComposer = (Composer) p1;
                int exposedChanged = ((Integer) p2).intValue();
                return ExposedDropdownMenu_androidKt.zkhtmruidocr(view, density, exposedCallback, this.changedFlags, exposedComposer, exposedChanged);
            case 8:
                Modifier popupModifier = (Modifier) this.capturedFirst;
                return KeyBoardChoosePopupKt.updateKeyBoardChoosePopupScope(popupModifier, (KeyboardType) this.capturedSecond, (Function1) this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                KeyboardState keyboardState = (KeyboardState) this.capturedFirst;
                KeyboardCallbacks keyboardCallbacks = (KeyboardCallbacks) this.capturedSecond;
                return KeyboardContextKt.provideKeyboardDataAction(keyboardState, keyboardCallbacks, (Function2) this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                Modifier tipModifier = (Modifier) this.capturedFirst;
                Function0 tipCallback = (Function0) this.capturedSecond;
                return KeyboardLoginTipComponentKt.updateKeyboardLoginTipComponent(tipModifier, tipCallback, (Function0) this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.capturedFirst;
                LifecycleResumePauseEffectScope lifecycleResumePauseEffectScope = (LifecycleResumePauseEffectScope) this.capturedSecond;
                Function1 function1 = (Function1) this.capturedThird;
                Composer resumePauseComposer = (Composer) p1;
                int resumePauseChanged = ((Integer) p2).intValue();
                return LifecycleEffectKt.zkhtmruidocr(lifecycleOwner, lifecycleResumePauseEffectScope, function1, this.changedFlags, resumePauseComposer, resumePauseChanged);
            case 12:
                LifecycleOwner startStopOwner = (LifecycleOwner) this.capturedFirst;
                LifecycleStartStopEffectScope lifecycleStartStopEffectScope = (LifecycleStartStopEffectScope) this.capturedSecond;
                Function1 startStopEffects = (Function1) this.capturedThird;
                Composer startStopComposer = (Composer) p1;
                int startStopChanged = ((Integer) p2).intValue();
                return LifecycleEffectKt.ajkncjadkmkb(startStopOwner, lifecycleStartStopEffectScope, startStopEffects, this.changedFlags, startStopComposer, startStopChanged);
            case 13:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.capturedFirst;
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) this.capturedSecond;
                Function2 entryContent = (Function2) this.capturedThird;
                Composer entryComposer = (Composer) p1;
                int entryChanged = ((Integer) p2).intValue();
                return NavBackStackEntryProviderKt.bksbjioczhyw(navBackStackEntry, saveableStateHolder, entryContent, this.changedFlags, entryComposer, entryChanged);
            case 14:
                // Argument order differs from field order: capturedThird goes first, then
                // capturedFirst and capturedSecond, matching how the Function2-first constructor
                // fills the fields.
                return PrivacyAgreementPageKt.updatePrivacyAgreementPage((Function2) this.capturedThird, (Function0) this.capturedFirst, (Function0) this.capturedSecond, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                RetainedValuesStoreRegistry retainedValuesStoreRegistry = (RetainedValuesStoreRegistry) this.capturedFirst;
                Function2 registryContent = (Function2) this.capturedThird;
                Composer registryComposer = (Composer) p1;
                int registryChanged = ((Integer) p2).intValue();
                // Only capturedFirst and capturedThird are cast; capturedSecond goes through as an
                // Object, as in kind 3.
                return RetainedValuesStoreRegistry.dpnnewlorvyg(retainedValuesStoreRegistry, this.capturedSecond, registryContent, this.changedFlags, registryComposer, registryChanged);
            case 16:
                // Also leads with capturedThird, then capturedFirst, then the PaddingValues held
                // in capturedSecond.
                return SegmentedButtonKt.zuxeppfgqjeb((Function2) this.capturedThird, (Function2) this.capturedFirst, (PaddingValues) this.capturedSecond, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 17:
                return SplashAdPageKt.updateSplashAdPage((String) this.capturedFirst, (Function0) this.capturedSecond, (Function0) this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return SplashHotAdPageKt.updateSplashHotAdPage((AppCompatActivity) this.capturedFirst, (String) this.capturedSecond, (Function0) this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                TextLinkScope textLinkScope = (TextLinkScope) this.capturedFirst;
                // capturedSecond must hold an Object array for this kind; any other non-null type
                // fails this cast.
                Object[] linkKeys = (Object[]) this.capturedSecond;
                Function1 linkBlock = (Function1) this.capturedThird;
                Composer linkComposer = (Composer) p1;
                int linkChanged = ((Integer) p2).intValue();
                return TextLinkScope.ynlbxncdqpcq(textLinkScope, linkKeys, linkBlock, this.changedFlags, linkComposer, linkChanged);
            case 20:
                return TimbreComponentKt.recomposeVoiceGrid((List) this.capturedFirst, (VoiceData) this.capturedSecond, (Function1) this.capturedThird, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            // Reached by kind 21 and by any value outside 0 to 20, so a mistyped kind lands here
            // and fails on the Function2 or Function3 casts only if the captures do not fit.
            default:
                Function2 dialogContent = (Function2) this.capturedThird;
                Function2 dialogExtraContent = (Function2) this.capturedFirst;
                Function3 function3 = (Function3) this.capturedSecond;
                Composer dialogComposer = (Composer) p1;
                int dialogChanged = ((Integer) p2).intValue();
                return TimePickerDialogKt.bksbjioczhyw(dialogContent, dialogExtraContent, function3, this.changedFlags, dialogComposer, dialogChanged);
        }
    }
}

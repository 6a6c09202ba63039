/*
 * Packs a pair of captured values into one Function0: each instance fixes a kind and two objects,
 * and invoke routes them to one of thirty static helpers across Compose, navigation,
 * serialization, window and app screen classes. The kind alone selects the target, so a wrong kind
 * casts first and second to the wrong types and fails with ClassCastException when invoke runs,
 * not at construction. Nothing is computed here; the value returned is exactly what the chosen
 * helper returns.
 */
package org.sg.support;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.LinkComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.retain.RetainKt;
import androidx.compose.runtime.retain.RetainedValueHolder;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.reflection.ReflectionUtils;

import com.sg.brisarex.utils.SpeechAsrOrTtsListener;
import com.sg.brisarex.utils.TTSUtils;
import com.sg.meldario.api.bean.SettingsMenuItem;
import com.sg.meldario.api.bean.TabItem;
import com.sg.meldario.impl.MainActivity;
import com.sg.meldario.impl.component.ProfileScreenKt;
import com.sg.meldario.impl.component.SkinScreenKt;
import com.sg.dalsalix.component.replay.ReplyGridItemKt;
import com.sg.welrovan.api.bean.PersonaBean;
import com.sg.welrovan.api.bean.SkinItemBean;
import com.sg.brinelor.impl.BrinelorOCRActivity;
import com.sg.brivotra.api.bean.VoiceData;
import com.sg.brivotra.impl.SettingsActivity;
import com.sg.brivotra.impl.component.TimbreComponentKt;

import java.lang.reflect.Method;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class LambdaAdapter implements Function0 {
    /**
     * Fixed per instance; values 0 to 28 select a case and every other value goes to the default
     * branch.
     */
    public final int kind;
    /**
     * Passed as the first argument of the selected helper; its required type depends on kind, for
     * example a MainActivity for kind 5 but a TabItem for kind 6.
     */
    public final Object first;
    /**
     * Passed as the second argument; for kind 12 it must be an Object[], and for kind 18 it must
     * be a SafeWindowAreaComponentProvider.
     */
    public final Object second;

    /**
     * Arguments are stored without checks, so a mismatch between kind and argument types surfaces
     * only when invoke runs.
     */
    public LambdaAdapter(Object arg1, Object arg2, int kind) {
        this.kind = kind;
        first = arg1;
        second = arg2;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Every branch assigns result, so null is returned only when the chosen helper itself
        // returns null.
        result = null;
        // Each case ends in break; dropping one would let the next case run and overwrite result
        // with a call on wrongly cast arguments.
        switch (kind) {
            case 0:
                result = LazyLayoutPagerKt.vkhivoihzizh((State) first,
                        (PagerState) second);
            break;

            case 1:
                result = LazySaveableStateHolderKt.zkhtmruidocr((SaveableStateRegistry) first,
                        (SaveableStateHolder) second);
            break;

            case 2:
                result = LazyStaggeredGridItemProviderKt.zkhtmruidocr((State) first,
                        (LazyStaggeredGridState) second);
            break;

            case 3:
                result = LinkComposer.vkhivoihzizh((LinkComposer) first,
                        (MovableContentStateReference) second);
            break;

            case 4:
                // Here the activity comes first and the state second; case 21 uses the opposite
                // order, with the MutableState first and the SettingsActivity second.
                result = BrinelorOCRActivity.handleStateChange((BrinelorOCRActivity) first,
                        (MutableState) second);
            break;
            case 5:
                // Kind 5, for example, calls MainActivity.handleBackPress with first cast to
                // MainActivity and second to MutableState.
                result = MainActivity.handleBackPress((MainActivity) first,
                        (MutableState) second);
            break;

            case 6:

                // Unlike case 5 the item comes first and the activity second, so the caller must
                // build the adapter as (tab, activity, 6).
                result = MainActivity.onTabClick((TabItem) first,
                        (MainActivity) second);
            break;

            case 7:

                result = NavController.NavControllerNavigatorState.zkhtmruidocr(
                        (NavController.NavControllerNavigatorState) first,
                        (NavBackStackEntry) second);
            break;

            case 8:

                result = NavigationDrawerKt.bksbjioczhyw((DrawerState) first,
                        (MutableFloatState) second);
            break;

            case 9:

                result = NavigationDrawerKt.mddbmmqgkkbd((DrawerValue) first,
                        (Function1) second);
            break;

            case 10:

                result = NextFrameEndCallbackQueue.zkhtmruidocr((NextFrameEndCallbackQueue) first,
                        (Function0) second);
            break;

            case 11:
                // Cases 11 and 19 take a String as first and the serializer as second.
                result = ObjectSerializer.dpnnewlorvyg((String) first,
                        (ObjectSerializer) second);
            break;

            case 12:
                // The second value must be an array of objects; a List or other collection fails
                // the Object[] cast.
                result = PreviewActivity.kigjampanjnb((MutableIntState) first,
                        (Object[]) second);
            break;

            case 13:
                // Cases 13, 22 and 27 share one shape: a Function1 callback first and the clicked
                // item second.
                result = ProfileScreenKt.invokeSettingsItemClick((Function1) first,
                        (SettingsMenuItem) second);
            break;

            case 14:
                result = Recomposer.vkhivoihzizh((MutableScatterSet) first,
                        (ControlledComposition) second);
            break;

            case 15:
                result = ReflectionUtils.zkhtmruidocr((Class) first,
                        (Method) second);
            break;
            case 16:
                // Order flips here: the item is first and the callback, a Function0 rather than a
                // Function1, is second.
                result = ReplyGridItemKt.invokePersonaClick((PersonaBean) first,
                        (Function0) second);
            break;

            case 17:

                result = RetainKt.zkhtmruidocr((RetainedValueHolder) first,
                        (RetainedValuesStore) second);
                break;

            case 18:

                    // The only case that passes first without a cast, so any object is accepted in
                    // that slot; only second is cast.
                    result = SafeWindowAreaComponentProvider.zkhtmruidocr(first, (SafeWindowAreaComponentProvider) second);
                    break;

            case 19:

                result = SealedClassSerializer.bksbjioczhyw((String) first,
                        (SealedClassSerializer) second);
            break;

            case 20:

                result = SelectionManager_androidKt.ajkncjadkmkb((SelectionManager) first,
                        (MutableState) second);
            break;

            case 21:

                result = SettingsActivity.declineAgreement((MutableState) first,
                        (SettingsActivity) second);
            break;

            case 22:

                result = SkinScreenKt.invokeSkinItemClick((Function1) first,
                        (SkinItemBean) second);
            break;

            case 23:

                result = SwipeToDismissBoxKt.ajkncjadkmkb((SwipeToDismissBoxValue) first,
                        (Function1) second);
            break;

            case 24:
                // Callback first and string second, the reverse of the String-first serializer
                // cases.
                result = TTSUtils.invokeIfLatestRequest((Function0) first,
                        (String) second);
                break;
            case 25:
                // Second must be a kotlin Triple; first is the listener.
                result = TTSUtils.stopListenerWithResult(
                        (SpeechAsrOrTtsListener) first,
                        (Triple) second);
                break;
            case 26:

                result = TextFieldSelectionManager_androidKt.fgexffjkcraa((TextFieldSelectionManager) first,
                        (MutableState) second);
            break;

            case 27:
                result = TimbreComponentKt.invokeVoiceClick(
                        (Function1) first,
                        (VoiceData) second);
                break;

            case 28:
                result = ToggleableAppBarItem.bksbjioczhyw(
                        (ToggleableAppBarItem) first,
                        (AppBarMenuState) second);
                break;

            default:
                // Reached for kind 29 and for any value outside 0 to 28, so an out-of-range kind
                // does not throw here but casts its arguments for TransformedTextFieldState.
                result = TransformedTextFieldState.dpnnewlorvyg(
                        (TransformedTextFieldState) first,
                        (OutputTransformation) second);
        }
        return result;
    }
}

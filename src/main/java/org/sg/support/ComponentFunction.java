/*
 * Adapts a fixed set of static functions to the single-argument Kotlin Function1 interface,
 * picking the target by an id given at construction. Each invoke casts its argument to the type
 * the chosen target takes and returns that target's result as is, so a caller must pair each id
 * with an argument of the matching type.
 */
package org.sg.support;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;

import com.sg.brisarex.components.LottieAnimalComponentKt;
import com.sg.dalsalix.component.KeyBoardRootKt;
import com.sg.dalsalix.component.KeyboardCallbacks;
import com.sg.dalsalix.component.KeyboardSettingComponentKt;
import com.sg.dalsalix.component.KeyboardVipComponentKt;
import com.sg.dalsalix.component.KeyboardVoiceKt;
import com.sg.dalsalix.model.KeyboardSettingAction;
import com.sg.dalsalix.model.KeyboardSettingItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComponentFunction implements Function1 {

    /**
     * Selects the target in invoke; values 0 to 28 name one case each, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int functionId;

    public ComponentFunction(int functionId) {
        this.functionId = functionId;
    }

    /**
     * The raw Function1 type means nothing checks p0 at compile time; a p0 of the wrong runtime
     * type for the selected case throws ClassCastException at the cast.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.functionId) {
            // Ids 0 to 7 go to the keyboard root pre-handlers, each expecting its own argument
            // type: for example id 3 needs a short[] and id 4 an Integer.
            case 0:
                return KeyBoardRootKt.keyBoardRootPreHandleSettingAction((KeyboardSettingAction) p0);
            case 1:
                return KeyBoardRootKt.keyBoardRootPreHandleString5((String) p0);
            case 2:
                return KeyBoardRootKt.keyBoardRootPreHandleBoolean8((Boolean) p0);
            case 3:
                return KeyBoardRootKt.keyBoardRootPreHandleShorts((short[]) p0);
            case 4:
                return KeyBoardRootKt.keyBoardRootPreHandleInt0((Integer) p0);
            case 5:
                return KeyBoardRootKt.keyBoardRootPreHandleBoolean10((Boolean) p0);
            case 6:
                return KeyBoardRootKt.keyBoardRootPreHandleString11((String) p0);
            case 7:
                return KeyBoardRootKt.keyBoardRootPreHandleInt13((Integer) p0);
            case 8:
                return KeyboardCallbacks.defaultBooleanCallback((Boolean) p0);
            // Ids 8 to 12 go to keyboard callback, settings, VIP and voice helpers; id 9 takes a
            // KeyboardSettingItem, while ids 0 and 10 both take a KeyboardSettingAction but reach
            // different functions.
            case 9:
                return KeyboardSettingComponentKt.getSettingItemKey((KeyboardSettingItem) p0);
            case 10:
                return KeyboardSettingComponentKt.onPreviewSettingClick((KeyboardSettingAction) p0);
            case 11:
                return KeyboardVipComponentKt.ignorePreviewValue((Integer) p0);
            case 12:
                return KeyboardVoiceKt.previewRecordStop((Boolean) p0);
            // Ids 13 to 27 go to static helpers on Compose lazy grid, lazy list, staggered grid,
            // text field and list item classes; several share a method name across classes, so the
            // id, not the name, fixes the target.
            case 13:
                return LazyGridIntervalContent.cpbsrzqgazci((LazyGridItemSpanScope) p0);
            case 14:
                return LazyGridMeasureKt.bksbjioczhyw((Placeable.PlacementScope) p0);
            case 15:
                return LazyGridState.vkhivoihzizh((List) p0);
            case 16:
                return LazyGridStateKt.vkhivoihzizh((Integer) p0);
            case 17:
                return LazyGridStateKt.dpnnewlorvyg((Integer) p0);
            case 18:
                return LazyListMeasureKt.bksbjioczhyw((Placeable.PlacementScope) p0);
            case 19:
                return LazyListScope.zkhtmruidocr((Integer) p0);
            case 20:
                return LazyListState.zkhtmruidocr((List) p0);
            case 21:
                return LazyStaggeredGridMeasureKt.bksbjioczhyw((Placeable.PlacementScope) p0);
            case 22:
                return LazyStaggeredGridState.dpnnewlorvyg((List) p0);
            case 23:
                return LegacyTextFieldState.vkhivoihzizh((TextFieldValue) p0);
            case 24:
                return LegacyTextInputMethodRequest.bksbjioczhyw((List) p0);
            case 25:
                return LegacyTextInputMethodRequest.dpnnewlorvyg((ImeAction) p0);
            case 26:
                return ListItemKt.zkhtmruidocr((SemanticsPropertyReceiver) p0);
            case 27:
                return LocalActivityKt.zkhtmruidocr((CompositionLocalAccessorScope) p0);
            // Id 28 and the default both take a Float and differ only in the animation helper they
            // call, so new ComponentFunction(28) reaches ignoreAspectRatio while ids such as 29 or
            // -1 reach ignoreProgress.
            case 28:
                return LottieAnimalComponentKt.ignoreAspectRatio((Float) p0);
            default:
                return LottieAnimalComponentKt.ignoreProgress((Float) p0);
        }
    }
}

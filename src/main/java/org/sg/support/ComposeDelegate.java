/*
 * Stands in for many two-argument lambdas with one Function2 class. The constructor captures two
 * values and an integer selector. invoke casts those captured values and its own two arguments to
 * the types the selected target expects, calls it, and returns its result. Most targets take a
 * Composer and an Integer, the shape of a composable content lambda. Nothing checks kind against
 * the captured objects at construction, so a mismatch only shows up as a ClassCastException on the
 * first invoke.
 */
package org.sg.support;

import android.content.Context;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.gestures.AnchoredDragScope;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.savedstate.serialization.SavedStateConfiguration;

import com.sg.melberio.ach.impl.ui.LoginActivity;
import com.sg.melberio.api.bean.AuthCodeBean;
import com.sg.dalsalix.component.KeyBoardRootKt;
import com.sg.dalsalix.component.KeyboardCallbacks;
import com.sg.dalsalix.component.KeyboardState;
import com.sg.dalsalix.component.KeyboardVoiceKt;
import com.sg.dalsalix.component.replay.KeyBoardReplyComponentKt;
import com.sg.dalsalix.listener.KeyboardListener;
import com.sg.dalsalix.model.KeyItem;
import com.sg.welrovan.api.bean.PersonaBean;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

public final class ComposeDelegate implements Function2 {
    /**
     * Becomes the first argument of the selected target, and second becomes its second; neither is
     * checked until invoke casts them.
     */
    public final Object first;
    public final Object second;
    /**
     * Fixed at construction and never validated: values 0 through 18 pick an explicit case, and
     * every other value, including negatives, reaches the default branch.
     */
    public final int kind;

    public ComposeDelegate(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // For example, new ComposeDelegate(state, intState, 7).invoke(rect, persona) ends up
        // calling KeyBoardReplyComponentKt.onPersonaBoundsChanged(state, intState, rect, persona).
        switch (kind) {
            case 0:
                return AnchoredDraggableKt.ajkncjadkmkb((AnchoredDragScope) first, (AnchorState) second, (Float) o, (Float) o1);
            case 1:
                return BasicTooltipKt.ynlbxncdqpcq((String) first, (Function2) second, (Composer) o, (Integer) o1);
            case 2:
                return BoxWithConstraintsKt.bksbjioczhyw((MeasurePolicy) first, (Function3) second, (SubcomposeMeasureScope) o, (Constraints) o1);
            case 3:
                return CombinedContext.zkhtmruidocr((CoroutineContext[]) first, (ContextFolder) second, (Unit) o, (CoroutineContext.Element) o1);
            case 4:
                return ComposeViewAdapter.cpbsrzqgazci((ComposeViewAdapter) first, (Function2) second, (Composer) o, (Integer) o1);
            case 5:
                return DefaultTextContextMenuDropdownProvider_androidKt.ajkncjadkmkb((TextContextMenuDataProvider) first, (TextContextMenuSession) second, (Composer) o, (Integer) o1);
            case 6:
                // Here o1 is forwarded as a plain Object with no cast, so any value type is
                // accepted; case 17 does the same.
                return GapComposerKt.dpnnewlorvyg((RememberManager) first, (SlotWriter) second, (Integer) o, o1);
            case 7:
                return KeyBoardReplyComponentKt.onPersonaBoundsChanged((MutableState) first, (MutableIntState) second, (Rect) o, (PersonaBean) o1);
            case 8:
                return KeyBoardReplyComponentKt.dispatchKeyPressDown((Function3) first, (KeyItem) second, (Offset) o, (Rect) o1);
            case 9:
                return KeyBoardRootKt.keyboardInputAreaSkinContent((KeyboardState) first, (KeyboardCallbacks) second, (Composer) o, (Integer) o1);
            case 10:
                return KeyboardVoiceKt.pressDownAction((KeyboardListener) first, (KeyItem) second, (Offset) o, (Rect) o1);
            case 11:
                // Cases 11 and 12 differ only in the target and in whether second must be a
                // horizontal or a vertical Arrangement.
                return LazyGridDslKt.ajkncjadkmkb((GridCells) first, (Arrangement.Horizontal) second, (Density) o, (Constraints) o1);
            case 12:
                return LazyGridDslKt.xlkotcafzutb((GridCells) first, (Arrangement.Vertical) second, (Density) o, (Constraints) o1);
            case 13:
                return LazyLayoutKt.ajkncjadkmkb((LazyLayoutItemContentFactory) first, (LazyLayoutMeasurePolicy) second, (SubcomposeMeasureScope) o, (Constraints) o1);
            case 14:
                return LoginActivity.onAuthCodeResult((Context) first, (MutableState) second, (AuthCodeBean) o, (String) o1);
            case 15:
                return PreviewActivity.szezfxiqjyby((Object[]) first, (MutableIntState) second, (Composer) o, (Integer) o1);
            case 16:
                return SelectionContainerKt.cpbsrzqgazci((Function2) first, (SelectionManager) second, (Composer) o, (Integer) o1);
            case 17:
                return SerializableSaverKt.dpnnewlorvyg((KSerializer) first, (SavedStateConfiguration) second, (SaverScope) o, o1);
            case 18:
                {
                    TextContextMenuBuilderScope scope = (TextContextMenuBuilderScope) o;
                    // Argument order changes in this case and the default: the builder scope
                    // arriving as o is passed last, after the Context taken from o1.
                    return TextFieldSelectionManager_androidKt.cgnovddtpurq((TextFieldSelectionManager) first, (CoroutineScope) second, (Context) o1, scope);
                }
            default:
                {
                    TextContextMenuBuilderScope scope = (TextContextMenuBuilderScope) o;
                    return TextFieldSelectionState_androidKt.dpnnewlorvyg((TextFieldSelectionState) first, (CoroutineScope) second, (Context) o1, scope);
                }
        }
    }
}

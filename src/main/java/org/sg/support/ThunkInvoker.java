/*
 * No-argument function that holds up to two captured values and, when invoked, passes them to one
 * of thirty static call sites across Compose, navigation, image loading, serialization, HTTP/2 and
 * app components. The branch is fixed at construction by caseIndex, and the two Object fields
 * carry that branch's arguments. They are cast to the expected types only inside invoke. The
 * general constructor stores values and index as given, while the list-and-callback constructor
 * always selects case 11. Because the casts are deferred, a mismatch between the index and the
 * captured types surfaces as a ClassCastException at invocation, not at construction.
 */
package org.sg.support;

import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.internal.AnimatedShapeKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import coil3.ComponentRegistry;
import coil3.fetch.Fetcher;

import com.sg.dalnezo.engine.ImeEngineConfig;
import com.sg.dalnezo.engine.ImeEngineFactory;
import com.sg.meldario.api.bean.CourseItemBean;
import com.sg.meldario.impl.component.CourseComponentKt;
import com.sg.dalsalix.component.KeyBoardChoosePopupKt;
import com.sg.dalsalix.component.replay.KeyBoardReplyComponentKt;
import com.sg.dalsalix.model.KeyboardType;
import com.sg.brivotra.impl.component.AccessibilitySettingComponentKt;
import com.sg.brivotra.impl.component.FeedBackComponentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.serialization.internal.EnumSerializer;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

// Shared no-argument lambda; caseIndex selects which captured body to run.
public final class ThunkInvoker implements Function0 {
    /**
     * Values 0 to 28 pick a specific case; every other value, negative included, falls to the
     * default helper.
     */
    public final int caseIndex;
    /**
     * Usually the helper's first argument, but cases 5, 11 and 19 pass it as the second.
     */
    public final Object first;
    /**
     * For cases 1, 3 and 10 this value is passed on uncast as Object, so any type is accepted
     * there.
     */
    public final Object second;
    /**
     * Stores the index and values without checking that they fit the chosen case.
     */
    public ThunkInvoker(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }
    /**
     * Shortcut for case 11: the list goes into second and the callback into first, the same slots
     * case 11 reads them from.
     */
    public ThunkInvoker(List items, Function1 callback) {
        this.caseIndex = 11;
        this.second = items;
        this.first = callback;
    }
    @Override
    public final Object invoke() {
        Object result;
        // Each break dispatch leaves this labeled block and reaches the final return. Only the
        // default branch falls out of the switch to the return inside the block, and both returns
        // give the same result.
        dispatch: {
            switch (this.caseIndex) {
                case 0:
                    // The unqualified second here is the same field as this.second.
                    result = AccessibilitySettingComponentKt.videoPlayClick$lambda$30$lambda$27$lambda$26$lambda$25$lambda$24((Function1) this.first, (CourseItemBean) second);
                    break dispatch;
                case 1:
                    result = AnchoredDraggableState.xlkotcafzutb((AnchoredDraggableState) this.first, this.second);
                    break dispatch;
                case 2:
                    // Cases 2, 22 and 25 expect an AccountRequest, held in first for cases 2 and
                    // 22 and in second for case 25.
                    result = AndroidTextContextMenuToolbarProvider.zkhtmruidocr((AccountRequest) this.first, (Function0) this.second);
                    break dispatch;
                case 3:
                    result = AnimateAsStateKt.zkhtmruidocr((Channel) this.first, this.second);
                    break dispatch;
                case 4:
                    result = AnimatedShapeKt.zkhtmruidocr((Channel) this.first, (RoundedCornerShape) this.second);
                    break dispatch;
                case 5:
                    // The argument order is reversed: the MutableState held in second comes before
                    // the TextFieldValue held in first.
                    result = BasicTextFieldKt.kinentvafdly((MutableState) this.second, (TextFieldValue) this.first);
                    break dispatch;
                case 6:
                    result = BasicTextKt.kinentvafdly((TextLinkScope) this.first, (AnnotatedString) this.second);
                    break dispatch;
                case 7:
                    result = BasicTooltipKt.bksbjioczhyw((CoroutineScope) this.first, (TooltipState) this.second);
                    break dispatch;
                case 8:
                    result = ClickableAppBarItem.bksbjioczhyw((ClickableAppBarItem) this.first, (AppBarMenuState) this.second);
                    break dispatch;
                case 9:
                    result = ComponentRegistry.Builder.vkhivoihzizh((Fetcher.Factory) this.first, (KClass) this.second);
                    break dispatch;
                case 10:
                    result = CompositionErrorContextImpl.zkhtmruidocr((CompositionErrorContextImpl) this.first, this.second);
                    break dispatch;
                case 11:
                    // Reads the fields in the slots filled by the two-argument constructor: the
                    // list from second and the callback from first.
                    result = CourseComponentKt.VoiceCourseComponent$lambda$12$lambda$11((List) this.second, (Function1) this.first);
                    break dispatch;
                case 12:
                    result = DefaultModalWideNavigationRailOverride.ajkncjadkmkb((Channel) this.first, (ModalWideNavigationRailOverrideScope) this.second);
                    break dispatch;
                case 13:
                    result = DefaultModalWideNavigationRailOverride.cpbsrzqgazci((CoroutineScope) this.first, (ModalWideNavigationRailOverrideScope) this.second);
                    break dispatch;
                case 14:
                    result = DefaultModalWideNavigationRailOverride.xlkotcafzutb((CoroutineScope) this.first, (Animatable) this.second);
                    break dispatch;
                case 15:
                    result = DefaultTextContextMenuDropdownProvider_androidKt.fgexffjkcraa((TextContextMenuItem) this.first, (TextContextMenuSession) this.second);
                    break dispatch;
                case 16:
                    result = DefaultTextContextMenuDropdownProvider_androidKt.xlkotcafzutb((TextContextMenuDataProvider) this.first, (Function0) this.second);
                    break dispatch;
                case 17:
                    result = DialogHostKt.vkhivoihzizh((DialogNavigator) this.first, (NavBackStackEntry) this.second);
                    break dispatch;
                case 18:
                    result = EnumSerializer.zkhtmruidocr((EnumSerializer) this.first, (String) this.second);
                    break dispatch;
                case 19:
                    // As in case 5, the order is reversed: the state held in second precedes the
                    // string held in first.
                    result = ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.ajkncjadkmkb((MutableState) this.second, (String) this.first);
                    break dispatch;
                case 20:
                    result = FeedBackComponentKt.launchImagePicker$lambda$10((Function1) this.first, (Uri) this.second);
                    break dispatch;
                case 21:
                    result = FeedBackComponentKt.FeedBackComponent$lambda$9((ManagedActivityResultLauncher) this.first, (MutableState) this.second);
                    break dispatch;
                case 22:
                    result = FocusableNode.dpnnewlorvyg((AccountRequest) this.first, (FocusableNode) this.second);
                    break dispatch;
                case 23:
                    result = GapComposer.bksbjioczhyw((GapComposer) this.first, (MovableContentStateReference) this.second);
                    break dispatch;
                case 24:
                    result = Http2Connection.ReaderRunnable.bksbjioczhyw((Http2Connection) this.first, (Http2Stream) this.second);
                    break dispatch;
                case 25:
                    result = Http2Connection.ReaderRunnable.zkhtmruidocr((Http2Connection) this.first, (AccountRequest) this.second);
                    break dispatch;
                case 26:
                    // first must be a Context and second an ImeEngineConfig; whatever loadLexicon
                    // returns becomes the result of invoke.
                    result = ImeEngineFactory.loadLexicon((Context) this.first, (ImeEngineConfig) this.second);
                    break dispatch;
                case 27:
                    result = KeyBoardChoosePopupKt.KeyBoardChoosePopup$lambda$21$lambda$19$lambda$18((Function1) this.first, (KeyboardType) this.second);
                    break dispatch;
                case 28:
                    result = KeyBoardReplyComponentKt.KeyBoardReplyComponent$lambda$40$lambda$38$lambda$37((String) this.first, (Function5) this.second);
                    break dispatch;
                default:
                    // Reached for any caseIndex outside 0 to 28; for example, both 29 and -1 run
                    // this helper.
                    result = LazyGridItemProviderKt.dpnnewlorvyg((State) this.first, (LazyGridState) this.second);
            }

            // Only the default branch reaches this return.
            return result;
        }

        return result;
    }
}

/*
 * One Function1 class serves as thirty different one-argument callbacks. Kind picks the target,
 * first and second are two captured values, and the invoke argument becomes the last one passed.
 * Each branch casts the captured values and the argument to the types its target expects, then
 * returns whatever that target returns. The targets span Compose nodes, text-field and drawing
 * code, app screens and services, coroutine futures and handlers, and an OkHttp disk cache editor.
 */
package org.sg.support;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.GestureConnection;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.ContentResolverForSecureTextField;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.SelectedRangeInfo;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.indirect.IndirectPointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.spatial.RelativeLayoutBounds;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;

import com.sg.melberio.ach.impl.toplevel.AccountTopLevelKt;
import com.sg.brisarex.components.BaseGradientTextKt;
import com.sg.brisarex.components.GradientDirection;
import com.sg.meldario.impl.component.CourseComponentKt;
import com.sg.dalsalix.service.BaseInputMethodService;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.future.FutureKt;

import okhttp3.internal.cache.DiskLruCache;

public final class DispatchFunction1 implements Function1 {

    /**
     * Fixed at construction; values 0 to 28 select a case, and any other value, including
     * negatives, selects the default branch.
     */
    public final int kind;
    /**
     * The runtime types of first and second must match what the chosen kind casts them to, or
     * invoke throws ClassCastException; a null passes any cast.
     */
    public final Object first;
    public final Object second;

    /**
     * Arguments come as first, second, then kind; nothing here checks that the values fit the
     * kind.
     */
    public DispatchFunction1(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts run only when invoke is called, so a mismatched kind goes unnoticed at
        // construction and surfaces on the first call.
        switch (this.kind) {
            // The argument is cast to Throwable and passed with a captured interaction source and
            // a PressInteraction.Cancel.
            case 0:
                return AbstractClickableNode.bksbjioczhyw((MutableInteractionSource) this.first, (PressInteraction.Cancel) this.second, (Throwable) obj);
            // A Context and a callback are captured, and the String arrives at invoke time.
            case 1:
                return AccountTopLevelKt.handleAccountResult((Context) this.first, (Function1) this.second, (String) obj);
            // The node and its modifier are captured, and the RelativeLayoutBounds comes with each
            // call.
            case 2:
                return AwaitFirstLayoutModifier.Node.zkhtmruidocr((AwaitFirstLayoutModifier.Node) this.first, (AwaitFirstLayoutModifier) this.second, (RelativeLayoutBounds) obj);
            // Example: built with a List, a GradientDirection and kind 3, invoke(scope) calls
            // drawGradientWithCache(list, direction, scope) and returns its result.
            case 3:
                return BaseGradientTextKt.drawGradientWithCache((List) this.first, (GradientDirection) this.second, (CacheDrawScope) obj);
            // The captured String is second, and the String passed to invoke is the last argument
            // of onInitLoginPayToken.
            case 4:
                return BaseInputMethodService.onInitLoginPayToken((BaseInputMethodService) this.first, (String) this.second, (String) obj);
            case 5:
                return BasicSecureTextField_androidKt.zkhtmruidocr((ContentResolverForSecureTextField) this.first, (BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1) this.second, (DisposableEffectScope) obj);
            // Both the captured value and the argument are TextFieldValue instances, and the
            // captured one is passed first.
            case 6:
                return BasicTextFieldKt.mddbmmqgkkbd((TextFieldValue) this.first, (Function1) this.second, (TextFieldValue) obj);
            case 7:
                return BasicTooltipKt.xlkotcafzutb((CoroutineScope) this.first, (TooltipState) this.second, (FocusState) obj);
            // Cases 8 and 9 reach two BorderModifierNode methods that differ in the captured
            // shape: a Path here and an Outline.Generic in case 9.
            case 8:
                return BorderModifierNode.zkhtmruidocr((Path) this.first, (Brush) this.second, (ContentDrawScope) obj);
            case 9:
                return BorderModifierNode.xlkotcafzutb((Outline.Generic) this.first, (Brush) this.second, (ContentDrawScope) obj);
            // The argument is cast to Float and passed boxed, so a null reaches the target
            // unchanged.
            case 10:
                return BottomSheetScaffoldKt.zuxeppfgqjeb((CoroutineScope) this.first, (SheetState) this.second, (Float) obj);
            case 11:
                return BringIntoViewRequestPriorityQueue.zkhtmruidocr((BringIntoViewRequestPriorityQueue) this.first, (ContentInViewNode.Request) this.second, (Throwable) obj);
            // Cases 12 and 13 share the DragGestureState and GestureConnection types and differ in
            // the first value: an IndirectPointerInputChange here and a PointerInputChange in case
            // 13.
            case 12:
                return ClickableKt.zkhtmruidocr((IndirectPointerInputChange) this.first, (DragGestureState) this.second, (GestureConnection) obj);
            case 13:
                return ClickableKt.ajkncjadkmkb((PointerInputChange) this.first, (DragGestureState) this.second, (GestureConnection) obj);
            // An Offset argument is passed with a captured Function0 and ContextMenuState.
            case 14:
                return ContextMenuAreaKt.bksbjioczhyw((Function0) this.first, (ContextMenuState) this.second, (Offset) obj);
            case 15:
                return CoreTextFieldKt.ayrnsvwfqsbm((LegacyTextFieldState) this.first, (Brush) this.second, (ContentDrawScope) obj);
            case 16:
                return CoreTextFieldSemanticsModifierNode.dpnnewlorvyg((CoreTextFieldSemanticsModifierNode) this.first, (SemanticsPropertyReceiver) this.second, (AnnotatedString) obj);
            // The LazyListScope comes from the caller at invoke time, while the list and callback
            // are captured.
            case 17:
                return CourseComponentKt.buildCourseItemsList((List) this.first, (Function1) this.second, (LazyListScope) obj);
            case 18:
                return DatePickerKt.fsxogjgxhhbp((SelectedRangeInfo) this.first, (DatePickerColors) this.second, (ContentDrawScope) obj);
            case 19:
                return DefaultModalWideNavigationRailOverride.bksbjioczhyw((CoroutineScope) this.first, (Animatable) this.second, (Float) obj);
            // Passes the IOException given to invoke together with the captured cache and editor.
            case 20:
                return DiskLruCache.Editor.zkhtmruidocr((DiskLruCache) this.first, (DiskLruCache.Editor) this.second, (IOException) obj);
            // The two EditCommand values are distinct: first is captured, and the argument is the
            // one passed to invoke.
            case 21:
                return EditProcessor.zkhtmruidocr((EditCommand) this.first, (EditProcessor) this.second, (EditCommand) obj);
            case 22:
                return EmbeddingCompat.zkhtmruidocr((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.first, (EmbeddingCompat) this.second, (List) obj);
            // Captures an Android View and a Function0; the DisposableEffectScope comes from
            // invoke, as in case 5 and the default branch.
            case 23:
                return ExposedDropdownMenu_androidKt.dpnnewlorvyg((View) this.first, (Function0) this.second, (DisposableEffectScope) obj);
            case 24:
                return FocusableNode.zkhtmruidocr((MutableInteractionSource) this.first, (Interaction) this.second, (Throwable) obj);
            // Here the argument itself is a Function1, cast before being handed on.
            case 25:
                return FontFamilyResolverImpl.bksbjioczhyw((FontFamilyResolverImpl) this.first, (TypefaceRequest) this.second, (Function1) obj);
            // Pairs a CompletableFuture with a kotlinx-coroutines Deferred; a null Throwable
            // passes the cast unchanged.
            case 26:
                return FutureKt.dpnnewlorvyg((CompletableFuture) this.first, (Deferred) this.second, (Throwable) obj);
            // A captured HandlerContext and HandlerTask are passed with the Throwable from invoke.
            case 27:
                return HandlerContext.bksbjioczhyw((HandlerContext) this.first, (HandlerTask) this.second, (Throwable) obj);
            case 28:
                return IndicatorLineNode.dpnnewlorvyg((Path) this.first, (IndicatorLineNode) this.second, (ContentDrawScope) obj);
            // Reached for kind 29 and for every value outside 0 to 28; in those cases first and
            // second must still fit these casts or a ClassCastException follows.
            default:
                return InfiniteTransitionKt.dpnnewlorvyg((InfiniteTransition) this.first, (InfiniteTransition.TransitionAnimationState) this.second, (DisposableEffectScope) obj);
        }
    }
}

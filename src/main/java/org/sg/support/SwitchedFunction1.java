/*
 * Binds two fixed arguments for one of 27 target calls and exposes them as a one-argument
 * function. invoke passes first, second and its own argument to the target chosen by caseId. Cases
 * 0 to 25 each name one call, and any other value goes to WindowInsetsHolder.Companion. The
 * targets span state restoring, settings and skin screen handlers, draw callbacks, LiveData
 * transformations, transition effects and a web view effect. Each target casts the untyped fields
 * back to the parameter types it needs.
 */
package org.sg.support;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;

import androidx.arch.core.util.Function;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TooltipScopeImpl;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.savedstate.serialization.SavedStateConfiguration;

import com.sg.brisarex.components.CustomSliderState;
import com.sg.brisarex.components.WebViewComponentKt;
import com.sg.brisarex.components.WebViewComponentKt$WebViewComponent$webViewChromeClientTemp$1;
import com.sg.meldario.impl.SkinActivity;
import com.sg.welrovan.api.bean.SkinItemBean;
import com.sg.brivotra.api.bean.VoiceData;
import com.sg.brivotra.impl.SettingsActivity;
import com.sg.brivotra.impl.component.TimbreComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

public final class SwitchedFunction1 implements Function1 {
    /**
     * Set only by the constructor, which takes it last, after the two bound values. Nothing checks
     * that it lies in 0 to 25.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public SwitchedFunction1(Object obj, Object obj2, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Each branch casts first, second and obj unchecked, so a mismatch between caseId
                // and the stored types shows up as a ClassCastException only when invoke runs, not
                // at construction.
                return SerializableSaverKt.zkhtmruidocr((KSerializer) this.first, (SavedStateConfiguration) this.second, (Bundle) obj);
            case 1:
                // Here the argument is the chosen option as a String, while the activity and the
                // VoiceData are bound ahead of time.
                return SettingsActivity.onVoiceOptionSelected((SettingsActivity) this.first, (VoiceData) this.second, (String) obj);
            case 2:
                return SkinActivity.onSkinItemSelected((SkinActivity) this.first, (State) this.second, (SkinItemBean) obj);
            case 3:
                // The Integer is passed boxed and not unboxed, so a null argument reaches the
                // target unchanged.
                return SnapshotStateList$Companion$CREATOR$1.zkhtmruidocr((Parcel) this.first, (ClassLoader) this.second, (Integer) obj);
            case 4:
                return StyleOuterNode.zkhtmruidocr((AccountRequest) this.first, (StyleOuterNode) this.second, (TraversableNode) obj);
            case 5:
                return SuspendAnimationKt.bksbjioczhyw((Function2) this.first, (TwoWayConverter) this.second, (AnimationScope) obj);
            case 6:
                // Cases 6 and 7 share the ColorProducer in second. They differ in first (an
                // Outline or a Shape) and in the scope type (DrawScope or CacheDrawScope).
                return TextFieldImplKt.bksbjioczhyw((Outline) this.first, (ColorProducer) this.second, (DrawScope) obj);
            case 7:
                return TextFieldImplKt.ynlbxncdqpcq((Shape) this.first, (ColorProducer) this.second, (CacheDrawScope) obj);
            case 8:
                return TextFieldPressGestureFilterKt.zkhtmruidocr((MutableState) this.first, (MutableInteractionSource) this.second, (DisposableEffectScope) obj);
            case 9:
                return TextLinkScope.vkhivoihzizh((TextLinkScope) this.first, (AnnotatedString.Range) this.second, (GraphicsLayerScope) obj);
            case 10:
                // The Float stays boxed; the bound Function1 and slider state come from
                // construction.
                return TimbreComponentKt.onSpeedChanged$safeTimbreChange((Function1) this.first, (CustomSliderState) this.second, (Float) obj);
            case 11:
                return TimePickerKt.xligrpwggjdy((AnalogTimePickerState) this.first, (TimePickerColors) this.second, (ContentDrawScope) obj);
            case 12:
                return TooltipScopeImpl.zkhtmruidocr((Function2) this.first, (TooltipScopeImpl) this.second, (CacheDrawScope) obj);
            case 13:
                // Cases 13 to 15 all bind a MediatorLiveData in first and differ only in the type
                // of second (Function1, DragGestureState or Function), which selects the
                // Transformations method. obj passes through with no cast.
                return Transformations.dpnnewlorvyg((MediatorLiveData) this.first, (Function1) this.second, obj);
            case 14:
                return Transformations.vkhivoihzizh((MediatorLiveData) this.first, (DragGestureState) this.second, obj);
            case 15:
                return Transformations.bksbjioczhyw((MediatorLiveData) this.first, (Function) this.second, obj);
            case 16:
                // Cases 16 to 19 and 21 take a DisposableEffectScope as the argument. Their bound
                // values are transition objects, a SeekableTransitionState or a coroutine scope.
                return Transition.dpnnewlorvyg((CoroutineScope) this.first, (Transition) this.second, (DisposableEffectScope) obj);
            case 17:
                return TransitionKt.bksbjioczhyw((SeekableTransitionState) this.first, (CoroutineScope) this.second, (DisposableEffectScope) obj);
            case 18:
                return TransitionKt.ajkncjadkmkb((Transition) this.first, (Transition) this.second, (DisposableEffectScope) obj);
            case 19:
                return TransitionKt.zuxeppfgqjeb((Transition) this.first, (Transition.DeferredAnimation) this.second, (DisposableEffectScope) obj);
            case 20:
                // This is the one branch that passes first uncast, leaving its type to the target.
                // Its argument is a Function0 rather than a scope.
                return TransitionKt.dpnnewlorvyg(this.first, (CoroutineScope) this.second, (Function0) obj);
            case 21:
                return TransitionKt.ynlbxncdqpcq((Transition) this.first, (Transition.TransitionAnimationState) this.second, (DisposableEffectScope) obj);
            case 22:
                return TypefaceRequestCache.zkhtmruidocr((TypefaceRequestCache) this.first, (TypefaceRequest) this.second, (TypefaceResult) obj);
            case 23:
                // The Long argument stays boxed, so a null reaches the target as is.
                return UpdatableAnimationState.zkhtmruidocr((UpdatableAnimationState) this.first, (Function1) this.second, (Long) obj);
            case 24:
                // Binds the chrome client object and the WebView, receiving the
                // DisposableEffectScope at call time.
                return WebViewComponentKt.createDisposableEffect((WebViewComponentKt$WebViewComponent$webViewChromeClientTemp$1) this.first, (WebView) this.second, (DisposableEffectScope) obj);
            case 25:
                return WideNavigationRailKt.zkhtmruidocr((String) this.first, (MutableState) this.second, (SemanticsPropertyReceiver) obj);
            default:
                // Reached for caseId 26 and for any value outside 0 to 25, such as -1 or 40. An
                // out-of-range id therefore runs this call instead of failing, and the cast of
                // first to WindowInsetsHolder then decides whether it throws.
                return WindowInsetsHolder.Companion.zkhtmruidocr((WindowInsetsHolder) this.first, (View) this.second, (DisposableEffectScope) obj);
        }
    }
}

/*
 * Pairs a captured Function1 with a numeric selector and, when invoked with one argument, forwards
 * that argument plus the function to one of nineteen targets: Compose foundation, material3,
 * runtime and navigation helpers, coroutine exception construction, and app keyboard, voice and
 * layout callbacks. Case 17 is the last explicit case, so any classId outside 0 to 17 falls
 * through to the default branch. The argument is cast or unboxed to the type the chosen target
 * takes, so a caller must pair each classId with the matching argument type; a mismatch raises
 * ClassCastException. The target's return value is handed back unchanged.
 */
package org.sg.support;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.GestureNodeKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.navigation.compose.NavHostKt;

import com.sg.meldario.impl.component.TryRootComponentKt;
import com.sg.dalsalix.component.KeyBoardRootKt;
import com.sg.dalsalix.component.KeyboardCommonKt;
import com.sg.brivotra.api.bean.VoiceData;
import com.sg.brivotra.impl.component.TimbreComponentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

/** Shared Function1 wrapper; {@code classId} selects which target receives the captured function. */
public final class ForwardingFunction1 implements Function1 {
    public final int classId;
    public final Function1 function;

    public ForwardingFunction1(Function1 function1, int i) {
        this.classId = i;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selection happens per call, but classId is final, so a given instance always reaches the
        // same target.
        switch (classId) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).cpbsrzqgazci(this.function, obj);
            case 1:
                return ((DrawerState.Companion) null).zkhtmruidocr((DrawerValue) obj, this.function);
            case 2:
                return ExceptionsConstructorKt.dpnnewlorvyg(this.function, (Throwable) obj);
            case 3:
                return GestureNodeKt.zkhtmruidocr(this.function, (TraversableNode) obj);
            case 4:
                {
                    // Cases 4 and 5 unbox an Integer before forwarding, so a null argument throws
                    // NullPointerException before the target runs.
                    int intValue = (Integer) obj;
                    return KeyBoardRootKt.onIntSelected(this.function, intValue);
                }
            case 5:
                {
                    int intValue = (Integer) obj;
                    return KeyboardCommonKt.onIntSelected(this.function, intValue);
                }
            case 6:
                // The list argument and function are passed in list-first order, unlike most
                // targets, which take the function first.
                return MapSaverKt.zkhtmruidocr((List) obj, this.function);
            case 7:
                return NavHostKt.kpamtbvwmkqb(this.function, (AnimatedContentTransitionScope) obj);
            case 8:
                // Cases 8 and 9, like 10 and 11, take the same argument type and differ only in
                // which target method receives it.
                return OffsetKt.dpnnewlorvyg(this.function, (InspectorInfo) obj);
            case 9:
                return OffsetKt.vkhivoihzizh(this.function, (InspectorInfo) obj);
            case 10:
                return SearchBarDefaults.dpnnewlorvyg(this.function, (FocusState) obj);
            case 11:
                return SearchBarDefaults.cgnovddtpurq(this.function, (FocusState) obj);
            case 12:
                return SliderKt.nppcrsdjsipe(this.function, (SliderRange) obj);
            case 13:
                return SnapshotKt.dpnnewlorvyg(this.function, (SnapshotIdSet) obj);
            case 14:
                {
                    // The argument must be a boxed Long; it is unboxed to a primitive before the
                    // call.
                    long longValue = (Long) obj;
                    return SuspendAnimationKt.xlkotcafzutb(this.function, longValue);
                }
            case 15:
                return ((SwipeToDismissBoxState.Companion) null)
                        .bksbjioczhyw((SwipeToDismissBoxValue) obj, this.function);
            case 16:
                return TimbreComponentKt.onVoiceSelected(this.function, (VoiceData) obj);
            case 17:
                return TryRootComponentKt.onBoundsChanged(this.function, (Rect) obj);
            default:
                // The default also receives any classId set by a caller outside the 0 to 18 range.
                return TryRootComponentKt.onPositioned(this.function, (LayoutCoordinates) obj);
        }
    }
}

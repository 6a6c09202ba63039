/*
 * Lets many unrelated one-argument functions share a single Function1 class. Each instance keeps a
 * fixed index, and invoke casts its argument to the type the chosen target expects and returns
 * that target's result. The targets span keyboard candidate handling, Compose text and chip or
 * date picker semantics, countdown animations, course screens and coroutine debugging.
 */
package org.sg.support;

import android.view.View;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.tooling.CompositionInstance;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.sg.melberio.ach.impl.component.ComposableSingletons$PhoneLoginComponentKt;
import com.sg.brisarex.components.CountdownTimerComponentKt;
import com.sg.dalnezo.engine.internal.ChineseAssociationEntry;
import com.sg.dalnezo.engine.internal.ChineseKeyboardEngine;
import com.sg.dalnezo.engine.internal.ChineseLexiconEntry;
import com.sg.meldario.api.bean.CourseItemBean;
import com.sg.meldario.impl.CourseListActivity;
import com.sg.meldario.impl.component.CommonScreenKt;
import com.sg.meldario.impl.component.CourseComponentKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;

/** Routes a single-argument call to one of many functions, picked by {@code index}. */
public final class UiFunctionDispatcher implements Function1 {
    /**
     * Fixed per instance, so one instance always forwards to the same target; an index only has
     * meaning alongside the case table in invoke.
     */
    public final int index;

    public UiFunctionDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object object) {
        // Indexes 0 to 28 each map to one target; 29 and every other value, including negatives,
        // fall through to DebugProbesImpl.dpnnewlorvyg.
        switch (this.index) {
            case 0:
                // Cases 0 to 5 all route to ChineseKeyboardEngine, with case 1 taking a String and
                // the rest taking an association or lexicon entry.
                return ChineseKeyboardEngine.toCandidate((ChineseAssociationEntry)object);
            case 1:
                return ChineseKeyboardEngine.noLearningScore((String)object);
            case 2:
                return ChineseKeyboardEngine.isSingleCharacter((ChineseLexiconEntry)object);
            case 3:
                return ChineseKeyboardEngine.textOfLexiconEntry((ChineseLexiconEntry)object);
            case 4:
                return ChineseKeyboardEngine.toGenericAssociation((ChineseLexiconEntry)object);
            case 5:
                return ChineseKeyboardEngine.isMultiCharacter((ChineseLexiconEntry)object);
            case 6:
                return ChipKt.ajkncjadkmkb((SemanticsPropertyReceiver)object);
            case 7:
                return ChipKt.kigjampanjnb((SemanticsPropertyReceiver)object);
            case 8:
                return ClickableTextKt.zkhtmruidocr((TextLayoutResult)object);
            case 9:
                return CommonScreenKt.consumePhrase((String)object);
            case 10:
                // Cases 10 and 20 receive the DisposableEffectScope of a DisposableEffect and
                // return what the target builds from it.
                return CommonScreenKt.createStopEngineEffect((DisposableEffectScope)object);
            case 11:
                return ComposableSingletons$PhoneLoginComponentKt.checkedStringAction((String)object);
            case 12:
                return ComposeInputMethodManager_androidKt.zkhtmruidocr((View)object);
            case 13:
                return ComposeViewAdapter.cgnovddtpurq((CompositionInstance)object);
            case 14:
                return CoreTextFieldKt.qqooraojkaok((TextLayoutResult)object);
            case 15:
                return CoreTextFieldKt$CoreTextField$8$1$1$2.zkhtmruidocr((Placeable.PlacementScope)object);
            case 16:
                return ((CoroutineDispatcher.Key)null).zkhtmruidocr((CoroutineContext.Element)object);
            case 17:
                // Cases 17 to 19 serve the countdown component: 17 takes a transition scope, while
                // 18 and 19 take an Integer.
                return CountdownTimerComponentKt.slideInOutTransform((AnimatedContentTransitionScope)object);
            case 18:
                return CountdownTimerComponentKt.identityOffset((Integer)object);
            case 19:
                return CountdownTimerComponentKt.negateOffset((Integer)object);
            case 20:
                return CourseComponentKt.createVoiceStopDisposable((DisposableEffectScope)object);
            case 21:
                // Cases 21 and 22 both take a CourseItemBean; which one runs depends only on the
                // index the caller chose.
                return CourseComponentKt.ignoreCoursePreviewItemClick((CourseItemBean)object);
            case 22:
                return CourseListActivity.openCourseVideo((CourseItemBean)object);
            case 23:
                return CreationExtrasKt.zkhtmruidocr((MutableCreationExtras)object);
            case 24:
                // Cases 24 to 28 cover the date pickers; 24 and 25 take an Integer, and 26 to 28
                // take a SemanticsPropertyReceiver.
                return DatePickerKt.zkhtmruidocr((Integer)object);
            case 25:
                return DatePickerKt.fgexffjkcraa((Integer)object);
            case 26:
                return DatePickerKt.wdmkdriofyle((SemanticsPropertyReceiver)object);
            case 27:
                return DatePickerKt.vkhivoihzizh((SemanticsPropertyReceiver)object);
            case 28:
                return DateRangePickerKt.cpbsrzqgazci((SemanticsPropertyReceiver)object);
            default:
        }
        // Reached only after the switch, by any index not matched above; the argument must be a
        // DebugProbesImpl.CoroutineOwner.
        return DebugProbesImpl.dpnnewlorvyg((DebugProbesImpl.CoroutineOwner)object);
    }
}

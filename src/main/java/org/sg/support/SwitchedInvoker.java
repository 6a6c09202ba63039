/*
 * Bundles twenty-six two-argument calls behind one Function2, with a selector fixed at
 * construction choosing which call invoke makes. invoke casts both arguments to the types its
 * target expects and returns that target's result. Each selector must therefore be paired with
 * matching argument types, or a ClassCastException is thrown.
 */
package org.sg.support;

import androidx.compose.foundation.style.StyleState;
import androidx.compose.foundation.style.StyleStateKey;
import androidx.compose.foundation.style.StyleStateKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.input.TextFieldValue;

import com.sg.synerel.impl.VipActivity;
import com.sg.synerel.impl.component.VipGuideComponentKt;
import com.sg.synerel.impl.component.VipRootComponentKt;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.serialization.SerializersCacheKt;

// selector 决定 invoke(Object, Object) 调用的目标
    public final class SwitchedInvoker implements Function2 {

        /**
         * Values 0 to 24 select a specific case, and any other value, including negatives, uses
         * the default branch.
         */
        public final int selector;

        /**
         * There is no range check here, so an out-of-range selector only shows up when invoke runs
         * the default branch.
         */
        public SwitchedInvoker(int selector) {
            this.selector = selector;
        }

        @Override
        public final Object invoke(Object a1, Object a2) {
            // The targets group by argument types: 0-1 take a KClass and a List; 4-12 take a
            // StyleStateKey and a StyleState; 17-18 take coroutine context values; 20-24 take two
            // Strings; 2-3, 13-16, 19 and default take a SaverScope with a state object.
            switch (selector) {
            case 0 :
                // Cases 0 and 1 call different SerializersCacheKt methods with the same KClass and
                // List arguments.
                return  SerializersCacheKt.xlkotcafzutb((KClass) a1, (List) a2);
            case 1 :
                return  SerializersCacheKt.vkhivoihzizh((KClass) a1, (List) a2);
            case 2 :
                return  ((SheetState.Companion) null).bksbjioczhyw((SaverScope) a1, (SheetState) a2);
            case 3 :
                return  ((SliderState.Companion) null).dpnnewlorvyg((SaverScope) a1, (SliderState) a2);
            case 4 :
                // Cases 4 to 12 all pass the same StyleStateKey and StyleState pair, differing
                // only in which StyleStateKt method receives it.
                return  StyleStateKt.zuxeppfgqjeb((StyleStateKey) a1, (StyleState) a2);
            case 5 :
                return  StyleStateKt.cpbsrzqgazci((StyleStateKey) a1, (StyleState) a2);
            case 6 :
                return  StyleStateKt.ynlbxncdqpcq((StyleStateKey) a1, (StyleState) a2);
            case 7 :
                return  StyleStateKt.bksbjioczhyw((StyleStateKey) a1, (StyleState) a2);
            case 8 :
                return  StyleStateKt.dpnnewlorvyg((StyleStateKey) a1, (StyleState) a2);
            case 9 :
                return  StyleStateKt.vkhivoihzizh((StyleStateKey) a1, (StyleState) a2);
            case 10 :
                return  StyleStateKt.ajkncjadkmkb((StyleStateKey) a1, (StyleState) a2);
            case 11 :
                return  StyleStateKt.xlkotcafzutb((StyleStateKey) a1, (StyleState) a2);
            case 12 :
                return  StyleStateKt.zkhtmruidocr((StyleStateKey) a1, (StyleState) a2);
            case 13 :
                return  ((SwipeToDismissBoxState.Companion) null).vkhivoihzizh((SaverScope) a1, (SwipeToDismissBoxState) a2);
            case 14 :
                return  ((SwipeToDismissBoxState.Companion) null).dpnnewlorvyg((SaverScope) a1, (SwipeToDismissBoxState) a2);
            case 15 :
                return  TextFieldScrollerPosition.zkhtmruidocr((SaverScope) a1, (TextFieldScrollerPosition) a2);
            case 16 :
                return  TextFieldValue.zkhtmruidocr((SaverScope) a1, (TextFieldValue) a2);
            case 17 :
                // Only here is the first argument left uncast, so any object is accepted in that
                // position.
                return  ThreadContextKt.dpnnewlorvyg(a1, (CoroutineContext.Element) a2);
            case 18 :
                return  ThreadContextKt.zkhtmruidocr((ThreadContextElement) a1, (CoroutineContext.Element) a2);
            case 19 :
                return  TopAppBarState.zkhtmruidocr((SaverScope) a1, (TopAppBarState) a2);
            case 20 :
                // Cases 20 to 24 accept two Strings, and a null String passes the cast unchanged.
                return  VipActivity.qsfhfloqfltx((String) a1, (String) a2);
            case 21 :
                return  VipActivity.kpamtbvwmkqb((String) a1, (String) a2);
            case 22 :
                return  VipActivity.pscnicqeiodh((String) a1, (String) a2);
            case 23 :
                return  VipGuideComponentKt.vkhivoihzizh((String) a1, (String) a2);
            case 24 :
                return  VipRootComponentKt.xlkotcafzutb((String) a1, (String) a2);
            default:
                // This branch is reached for any selector outside 0 to 24, such as 25 or -1.
                return ((WideNavigationRailStateImpl.Companion)null).zkhtmruidocr((SaverScope)a1,(WideNavigationRailState)a2);
        }


        }
    }

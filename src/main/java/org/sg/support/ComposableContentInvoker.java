/*
 * Captures the arguments of one of three composable calls (a navigation host, a web view component
 * or a wide navigation rail) so the call can be replayed later as a two-argument function that
 * takes a Composer and an Integer. Each constructor stores its arguments in the same seven generic
 * slots, plus modifier and two flag ints, and fixes kind. invoke switches on kind, casts the slots
 * back and forwards them together with the Composer and Integer it receives. The slot order
 * differs between constructors, so the casts in invoke must match the constructor that set kind.
 */
package org.sg.support;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.sg.brisarex.components.WebViewComponentKt;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentInvoker implements Function2 {
    /**
     * The slots first to seventh have a meaning that depends on kind: for example, second holds
     * the NavGraph when kind is 0, a String when it is 1 and the pill Shape when it is 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * fourth and seventh are typed Function because every constructor stores a function there,
     * while fifth and sixth are Object because kind 2 stores window insets and an arrangement in
     * them.
     */
    public final Function fourth;
    public final Object fifth;
    public final Object sixth;
    public final Function seventh;
    public final Modifier modifier;
    /**
     * flags and extraFlags pass through unchanged as the two int arguments just before the
     * Composer in every branch.
     */
    public final int flags;
    public final int extraFlags;
    /**
     * Set only by the constructors and final, so it is always 0, 1 or 2.
     */
    public final int kind;

    /**
     * alignment goes to third while the four Function1 transition arguments fill fourth to seventh
     * in the order given.
     */
    public ComposableContentInvoker(NavHostController controller, NavGraph graph, Modifier modifier, androidx.compose.ui.Alignment alignment, Function1 modifierTransitions, Function1 enterTransition, Function1 exitTransition, Function1 popExitTransition, int flags, int extraFlags) {
        this.first = controller;
        this.second = graph;
        this.modifier = modifier;
        this.third = alignment;
        this.fourth = modifierTransitions;
        this.fifth = enterTransition;
        this.sixth = exitTransition;
        this.seventh = popExitTransition;
        this.flags = flags;
        this.extraFlags = extraFlags;
        kind = 0;
    }

    public ComposableContentInvoker(Context context, Modifier modifier, String s1, String s2, Function1 f1, Function1 f2, Function1 f3, Function2 navigator, int flags, int extraFlags) {
        this.first = context;
        this.modifier = modifier;
        this.second = s1;
        this.third = s2;
        this.fourth = f1;
        this.fifth = f2;
        this.sixth = f3;
        this.seventh = navigator;
        this.flags = flags;
        this.extraFlags = extraFlags;
        kind = 1;
    }

    public ComposableContentInvoker(Modifier modifier, WideNavigationRailState state, Shape pillShape, WideNavigationRailColors colors, Function2 content, WindowInsets windowInsets, androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, Function2 expandedContent, int flags, int extraFlags) {
        this.modifier = modifier;
        this.first = state;
        this.second = pillShape;
        this.third = colors;
        this.fourth = content;
        this.fifth = windowInsets;
        this.sixth = verticalArrangement;
        this.seventh = expandedContent;
        this.flags = flags;
        this.extraFlags = extraFlags;
        kind = 2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: return NavHostKt.cgnovddtpurq((NavHostController) first, (NavGraph) second, modifier, (androidx.compose.ui.Alignment) third, (Function1) fourth, (Function1) fifth, (Function1) sixth, (Function1) seventh, flags, extraFlags, (Composer) o, (Integer) o2);
            case 1: return WebViewComponentKt.updateWebViewComponent((Context) first, modifier, (String) second, (String) third, (Function1) fourth, (Function1) fifth, (Function1) sixth, (Function2) seventh, flags, extraFlags, (Composer) o, (Integer) o2);
            // Handles kind 2; since kind takes no other value here, only the rail constructor
            // leads to this branch.
            default: return WideNavigationRailKt.cpbsrzqgazci(modifier, (WideNavigationRailState) first, (Shape) second, (WideNavigationRailColors) third, (Function2) fourth, (WindowInsets) fifth, (androidx.compose.foundation.layout.Arrangement.Vertical) sixth, (Function2) seventh, flags, extraFlags, (Composer) o, (Integer) o2);
        }
    }
}

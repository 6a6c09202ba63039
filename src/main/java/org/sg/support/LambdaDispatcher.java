/*
 * Adapts a single Function1 class to thirty one-argument targets, chosen by the integer id fixed
 * at construction. Each invoke casts its argument to the type the chosen target expects and
 * returns that target's result. The caller must pair each id with an argument of the matching
 * type, or the cast throws ClassCastException. Ids 0 to 28 select fixed targets, and every other
 * id, negative ones included, falls to the default branch.
 */
package org.sg.support;

import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.AnimBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModelKt;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import androidx.navigation.compose.NavHostKt;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigation.internal.NavControllerImpl;
import androidx.navigation.internal.NavGraphImpl;

import com.google.mlkit.vision.digitalink.common.RecognitionCandidate;
import com.sg.tallafen.LoveApplication;
import com.sg.dalnezo.engine.internal.handwriting.MlKitHandwritingEngine;
import com.sg.dalsalix.component.MoreInputPopupKt;
import com.sg.dalsalix.engine.MmkvCandidateLearningStore;
import com.sg.quaroro.api.ApiClient;

import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 so one class can stand in for many Kotlin one-argument lambdas, each
 * instance differing only by id.
 */
public final class LambdaDispatcher implements Function1 {
    /**
     * The id is final, so one instance always dispatches to the same target for its whole life.
     */
    public final int id;

    public LambdaDispatcher(int id) {
        this.id = id;
    }

    /**
     * A null argument passes through any of these casts unchanged and reaches the target as null.
     */
    @Override public final java.lang.Object invoke(java.lang.Object arg) {return switch (id) {
            case 0 -> LoveApplication.onTtsInitResult((String) arg);
            case 1 -> LoveApplication.configureApiClient((ApiClient.Builder) arg);
            case 2 -> LoveApplication.reportPurchaseConversion((String) arg);
            case 3 -> MlKitHandwritingEngine.toEngineCandidate((RecognitionCandidate) arg);
            // Cases 4 and 5 take the app's own RecognitionCandidate type, not the ML Kit type cast
            // in case 3, so passing an ML Kit candidate here throws ClassCastException.
            case 4 -> MlKitHandwritingEngine.hasText((com.sg.dalnezo.engine.handwriting.RecognitionCandidate) arg);
            case 5 -> MlKitHandwritingEngine.candidateText((com.sg.dalnezo.engine.handwriting.RecognitionCandidate) arg);
            case 6 -> MmkvCandidateLearningStore.hasKeyPrefix((String) arg);
            case 7 -> ModalBottomSheetKt.cpbsrzqgazci((SheetValue) arg);
            case 8 -> ModalWideNavigationRailState.zkhtmruidocr((java.lang.Float) arg);
            case 9 -> MoreInputPopupKt.noopIndexSelected((java.lang.Integer) arg);
            case 10 -> MultiParagraphKt.zkhtmruidocr((ParagraphInfo) arg);
            case 11 -> NavBackStackEntryImpl.zkhtmruidocr((CreationExtras) arg);
            case 12 -> NavBackStackEntryProviderKt.zkhtmruidocr((CreationExtras) arg);
            // Cases 13 to 21 route navigation builders, destinations and back-stack entries to
            // NavController and NavControllerImpl targets, each needing its exact argument type.
            case 13 -> NavController.ajkncjadkmkb((AnimBuilder) arg);
            case 14 -> NavController.vkhivoihzizh((PopUpToBuilder) arg);
            case 15 -> NavController.zkhtmruidocr((Context) arg);
            case 16 -> NavControllerImpl.vkhivoihzizh((NavBackStackEntry) arg);
            case 17 -> NavControllerImpl.nppcrsdjsipe((NavDestination) arg);
            case 18 -> NavControllerImpl.fgexffjkcraa((NavDestination) arg);
            case 19 -> NavControllerImpl.ayrnsvwfqsbm((NavDestination) arg);
            case 20 -> NavControllerImpl.xlkotcafzutb((NavBackStackEntry) arg);
            case 21 -> NavControllerImpl.cgnovddtpurq((NavOptionsBuilder) arg);
            case 22 -> NavControllerViewModelKt.zkhtmruidocr((CreationExtras) arg);
            case 23 -> NavDeepLinkBuilder.dpnnewlorvyg((Context) arg);
            case 24 -> NavDeepLinkBuilder.zkhtmruidocr((Context) arg);
            case 25 -> ((NavDestination.Companion) null).zkhtmruidocr((NavDestination) arg);
            case 26 -> ((NavGraph.Companion) null).zkhtmruidocr((NavDestination) arg);
            case 27 -> NavGraphBuilder.zkhtmruidocr((NavDestination) arg);
            case 28 -> NavGraphImpl.zkhtmruidocr((NavDestination) arg);
            // Any id outside 0 to 28 lands here, so a wrong id shows up as a ClassCastException
            // unless its argument happens to be an AnimatedContentTransitionScope.
            default -> NavHostKt.iewbawgirlcr((AnimatedContentTransitionScope) arg);
        };
    }
}

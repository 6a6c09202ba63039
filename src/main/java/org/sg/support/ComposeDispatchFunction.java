/*
 * Packs many argument-free callbacks into one Function0 class: each instance stores an integer
 * chosen when it is created, and every invoke call passes that integer to a switch that calls one
 * fixed static method and returns its result unchanged. No state is shared between instances, and
 * invoke can be called any number of times. What each callback does lives entirely in the target
 * methods, none of which is defined here.
 */
package org.sg.support;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.savedstate.internal.SavedStateRegistryImpl;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import coil3.util.ServiceLoaderComponentRegistry;

import com.sg.brisarex.utils.TTSUtils;
import com.sg.meldario.impl.SkinActivity;
import com.sg.meldario.impl.component.SkinScreenKt;
import com.sg.welrovan.impl.SplashHotAdActivity;
import com.sg.welrovan.impl.TTHotSplashAdvStrategy;
import com.sg.welrovan.impl.component.SexChoosePageKt;
import com.sg.brivotra.impl.SettingsActivity;

import kotlin.jvm.functions.Function0;

public final class ComposeDispatchFunction implements Function0 {
    /**
     * Fixed at construction and never changed, so an instance always runs the same branch; a
     * number's meaning is its case label below, so renumbering a case changes behaviour for every
     * caller that passes that number.
     */
    public final int kind;

    public ComposeDispatchFunction(int i) {
        this.kind = i;
    }

    // Runs the lambda selected by kind.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 28 each select one case; because no case falls through to the next, exactly
        // one target is called per invocation. For example, new
        // ComposeDispatchFunction(10).invoke() calls SettingsActivity.showCheckingUpdateToast()
        // and returns whatever it returns.
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.clbjxkgcklie();
            case 1:
                return SafeActivityEmbeddingComponentProvider.ydcndmcfpybi();
            case 2:
                return SaveableStateHolderKt.zkhtmruidocr();
            case 3:
                return SaveableStateRegistryKt.zkhtmruidocr();
            case 4:
                return SavedStateRegistryImpl.dpnnewlorvyg();
            case 5:
                return SearchBarDefaults.zuxeppfgqjeb();
            case 6:
                return SelectionContainerKt.xlkotcafzutb();
            case 7:
                return SelectionRegistrarKt.zkhtmruidocr();
            case 8:
                return ServiceLoaderComponentRegistry.zkhtmruidocr();
            case 9:
                return ServiceLoaderComponentRegistry.dpnnewlorvyg();
            case 10:
                return SettingsActivity.showCheckingUpdateToast();
            case 11:
                return SettingsActivity.openRefundRules();
            case 12:
                return SettingsActivity.doNothing();
            case 13:
                return SexChoosePageKt.noopUnitPreview();
            case 14:
                return SexChoosePageKt.noopPreviewCallback();
            case 15:
                return ShapesKt.zkhtmruidocr();
            case 16:
                return ShortNavigationBarKt.zkhtmruidocr();
            case 17:
                return SkinActivity.openImeSelector();
            case 18:
                return SkinScreenKt.ignorePreviewInitData();
            case 19:
                return SnackbarHostKt.dpnnewlorvyg();
            case 20:
                return SpanStyleKt.zkhtmruidocr();
            case 21:
                return SplashHotAdActivity.hotSplashAction();
            case 22:
                return SurfaceKt.zkhtmruidocr();
            case 23:
                return TTHotSplashAdvStrategy.getDefaultActivityNames();
            case 24:
                return TTSUtils.provideMainHandler();
            case 25:
                return TextContextMenuProviderKt.zkhtmruidocr();
            case 26:
                return TextContextMenuProviderKt.dpnnewlorvyg();
            case 27:
                return TextKt.bksbjioczhyw();
            case 28:
                return TextLinkScope.ajkncjadkmkb();
            // Catches every value not listed above, including negative numbers and anything above
            // 28, so an out-of-range kind never throws here and instead runs
            // TextLinkScope.cpbsrzqgazci().
            default:
                return TextLinkScope.cpbsrzqgazci();
        }
    }
}

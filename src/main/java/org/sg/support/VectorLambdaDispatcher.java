/*
 * Packs many one-argument functions into one Function1 class. The index fixed at construction
 * selects a branch in invoke, which casts the argument to that branch's type and returns the
 * result of a static helper. invoke reads no other field.
 */
package org.sg.support;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.WideNavigationRailKt$WideNavigationRailLayout$1$2;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.tooling.ViewInfoUtil_androidKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import com.sg.brisarex.components.WebViewComponentKt;
import com.sg.synerel.impl.component.VipGuideComponentKt;
import com.sg.synerel.impl.component.VipRootComponentKt;

import kotlin.jvm.functions.Function1;

public final class VectorLambdaDispatcher implements Function1 {

    /**
     * Values 0 to 28 pick their own branch; 29 and every other value, including negatives, reach
     * the default branch.
     */
    public final int index;

    public VectorLambdaDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument of the wrong type for the chosen branch fails with ClassCastException.
        // Branches 11 to 15 take a ViewInfo, 16 and 17 a Boolean, 18 an Integer, 19 a String and
        // 20 a placement scope. Branch 21 onward, including the default, take a
        // WindowInsetsHolder.
        switch(index) {
            case 0:
                // Even branches 0 to 6 take Size, Offset, IntOffset and IntSize in turn, and each
                // is followed by a branch taking AnimationVector2D.
                return VectorConvertersKt.bksbjioczhyw((Size) o);
            case 1:
                return VectorConvertersKt.szezfxiqjyby((AnimationVector2D) o);
            case 2:
                return VectorConvertersKt.kigjampanjnb((Offset) o);
            case 3:
                return VectorConvertersKt.oiaqqwqmhbsw((AnimationVector2D) o);
            case 4:
                return VectorConvertersKt.fgexffjkcraa((IntOffset) o);
            case 5:
                return VectorConvertersKt.ayrnsvwfqsbm((AnimationVector2D) o);
            case 6:
                return VectorConvertersKt.zkhtmruidocr((IntSize) o);
            case 7:
                return VectorConvertersKt.ynlbxncdqpcq((AnimationVector2D) o);
            case 8:
                // Branch 8 takes the Compose geometry Rect, not android.graphics.Rect. Branch 9
                // takes AnimationVector4D and branch 10 takes AnimationVector1D.
                return VectorConvertersKt.qqooraojkaok((Rect) o);
            case 9:
                return VectorConvertersKt.zmzcdwufiizt((AnimationVector4D) o);
            case 10:
                return VectorConvertersKt.nppcrsdjsipe((AnimationVector1D) o);
            case 11:
                return ViewInfoUtil_androidKt.bksbjioczhyw((ViewInfo) o);
            case 12:
                return ViewInfoUtil_androidKt.vkhivoihzizh((ViewInfo) o);
            case 13:
                return ViewInfoUtil_androidKt.dpnnewlorvyg((ViewInfo) o);
            case 14:
                return ViewInfoUtil_androidKt.xlkotcafzutb((ViewInfo) o);
            case 15:
                return ViewInfoUtil_androidKt.zkhtmruidocr((ViewInfo) o);
            case 16:
                // These casts do not unbox, so a null argument reaches the helper unchanged
                // instead of failing at the cast.
                return VipGuideComponentKt.emptyBooleanAction((Boolean) o);
            case 17:
                return VipRootComponentKt.onAgreementChanged((Boolean) o);
            case 18:
                return WebViewComponentKt.noopProgressChange((Integer) o);
            case 19:
                return WebViewComponentKt.noopTitleChange((String) o);
            case 20:
                return WideNavigationRailKt$WideNavigationRailLayout$1$2.dpnnewlorvyg((Placeable.PlacementScope) o);
            case 21:
                return WindowInsetsPadding_androidKt.nppcrsdjsipe((WindowInsetsHolder) o);
            case 22:
                return WindowInsetsPadding_androidKt.zuxeppfgqjeb((WindowInsetsHolder) o);
            case 23:
                return WindowInsetsPadding_androidKt.zkhtmruidocr((WindowInsetsHolder) o);
            case 24:
                return WindowInsetsPadding_androidKt.fgexffjkcraa((WindowInsetsHolder) o);
            case 25:
                return WindowInsetsPadding_androidKt.xlkotcafzutb((WindowInsetsHolder) o);
            case 26:
                return WindowInsetsPadding_androidKt.ajkncjadkmkb((WindowInsetsHolder) o);
            case 27:
                return WindowInsetsPadding_androidKt.cpbsrzqgazci((WindowInsetsHolder) o);
            case 28:
                return WindowInsetsPadding_androidKt.vkhivoihzizh((WindowInsetsHolder) o);
            default:
                return WindowInsetsPadding_androidKt.dpnnewlorvyg((WindowInsetsHolder) o);
        }
    }
}

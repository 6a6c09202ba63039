/*
 * A Function0 whose invoke switches on the type fixed at construction and returns the result of
 * one static helper per case. Types 0 through 12 each select a distinct helper. Every other value,
 * including negatives, reaches the WindowInfoTracker.Companion call. This lets one class serve as
 * many different zero-argument functions, each instance choosing its target once through the
 * constructor and calling it again on every invoke.
 */
package org.sg.support;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.window.area.WindowAreaController;
import androidx.window.layout.WindowInfoTracker;

import com.sg.dalsalix.component.VolumeDetectionAnimationKt;
import com.sg.brivotra.impl.component.VipSubscribeManageComponentKt;
import com.sg.synerel.impl.component.VipDetainmentComponentKt;
import com.sg.synerel.impl.component.VipGuideComponentKt;
import com.sg.synerel.impl.component.VipRootComponentKt;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory implements Function0 {
    /**
     * Selects the branch in invoke; because it is final, an instance always calls the same helper.
     */
    public final int type;

    public ComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // For example, new ComponentFactory(5).invoke() returns
        // VipRootComponentKt.onPreviewKeFuClick(), while 13 and -1 both reach the default branch.
        switch (this.type) {
            case 0:
                return VipDetainmentComponentKt.previewEmptyLambdaZero();
            case 1:
                return VipDetainmentComponentKt.previewEmptyLambdaOne();
            case 2:
                return VipGuideComponentKt.invokeEmptyPreviewCallback();
            case 3:
                return VipGuideComponentKt.emptyUnitAction();
            case 4:
                return VipRootComponentKt.onPreviewNoOp();
            case 5:
                return VipRootComponentKt.onPreviewKeFuClick();
            case 6:
                return VipSubscribeManageComponentKt.returnUnitAction();
            case 7:
                return VipSubscribeManageComponentKt.returnUnitPreviewAction();
            case 8:
                return VolumeDetectionAnimationKt.emptyAction();
            case 9:
                return WideNavigationRailKt.ajkncjadkmkb();
            case 10:
                return WideNavigationRailKt.dpnnewlorvyg();
            case 11:
                return WideNavigationRail_androidKt.bksbjioczhyw();
            case 12:
                return WindowAreaController.zkhtmruidocr();
            default:
                return WindowInfoTracker.Companion.zkhtmruidocr();
        }
    }
}

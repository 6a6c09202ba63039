/*
 * Reacts to touch exploration being turned on or off by passing the new state and the stored view
 * to a static zkhtmruidocr method of one of two Material hide-on-scroll behaviors. behaviorType
 * decides which of the two classes the stored behavior is cast to.
 */
package org.sg.support;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationBehaviorListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int behaviorType;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    /**
     * The behavior must match type: 0 needs a HideBottomViewOnScrollBehavior and any other value a
     * HideViewOnScrollBehavior. Otherwise the cast in the listener throws ClassCastException.
     */
    public TouchExplorationBehaviorListener(CoordinatorLayout.Behavior behavior, View view, int type) {
        this.behaviorType = type;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        // 0 handles a bottom-view behavior, anything else a generic hide-view behavior
        switch (this.behaviorType) {
            case 0:
                HideBottomViewOnScrollBehavior.zkhtmruidocr((HideBottomViewOnScrollBehavior) this.behavior, this.view, z);
                return;
            default:
                HideViewOnScrollBehavior.zkhtmruidocr((HideViewOnScrollBehavior) this.behavior, this.view, z);
                return;
        }
    }
}

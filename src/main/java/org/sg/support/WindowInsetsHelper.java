/*
 * Static wrappers over the platform WindowInsetsController and WindowInsetsAnimationController.
 * The light-bar helpers set or clear one appearance flag each through setSystemBarsAppearance,
 * whose mask limits which flags change, so the other flags keep their values.
 */
package org.sg.support;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {

    /**
     * Unchecked cast: an object that is not a control listener throws ClassCastException.
     */
    public static WindowInsetsAnimationControlListener asControlListener(Object listener) {
        return (WindowInsetsAnimationControlListener) listener;
    }

    public static void applyInsetsAndAlpha(WindowInsetsAnimationController controller, Insets insets) {
        // Applies the insets at full opacity with an animation fraction of 0.
        controller.setInsetsAndAlpha(insets, 1.0f, 0);
    }

    public static void disableLightNavigationBars(WindowInsetsController controller) {
        // Appearance 0 with the light-navigation mask clears only that flag; the enable helper
        // passes the flag as both value and mask to set it.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void enableLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }

    public static void disableLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void enableLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    public static void resetAppearance(WindowInsetsController controller) {
        // With a mask of 0 no flag is touched, so this call leaves the current appearance
        // unchanged.
        controller.setSystemBarsAppearance(0, 0);
    }

    public static void controlInsetsAnimation(
            WindowInsetsController controller,
            int type,
            CancellationSignal cancellationSignal,
            WindowInsetsAnimationControlListener listener) {
        // Duration -1 means the animation has no predetermined length, and the null interpolator
        // means none is applied, leaving progress to the listener's controller.
        controller.controlWindowInsetsAnimation(type, -1, null, cancellationSignal, listener);
    }
}

/*
 * Static one-line setters that change a window's display-cutout mode, stop an animated drawable
 * from repeating and zero a BottomAppBar's outline shadow colours. Each writes directly to the
 * object passed in and returns nothing.
 */
package org.sg.support;

import android.graphics.drawable.AnimatedImageDrawable;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class ViewStyleUtils {
	public static void useDefaultCutout(WindowManager.LayoutParams attrs) {
		attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
	}

	public static void useShortEdgesCutout(WindowManager.LayoutParams attrs) {
		attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
	}

	public static void useAlwaysCutout(WindowManager.LayoutParams attrs) {
		attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
	}

	public static void disableRepeat(AnimatedImageDrawable e) {
		// A repeat count of 0 plays the animation once, with no repeats.
		e.setRepeatCount(0);
	}

	public static void clearSpotShadow(BottomAppBar bs) {
		// Colour 0 is fully transparent ARGB, so the spot shadow is not visible.
		bs.setOutlineSpotShadowColor(0);
	}

	public static void clearAmbientShadow(BottomAppBar bs) {
		bs.setOutlineAmbientShadowColor(0);
	}
}

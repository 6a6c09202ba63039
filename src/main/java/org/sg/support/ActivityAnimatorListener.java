/*
 * When an animator finishes, clears the zuxeppfgqjeb and nppcrsdjsipe flags on the given
 * TTSevenScreenWebPageActivity and copies its fgexffjkcraa into zmzcdwufiizt.
 */
package org.sg.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

/**
 * 广告页面的动画监听器
 */
public class ActivityAnimatorListener extends AnimatorListenerAdapter {

	public final TTSevenScreenWebPageActivity activity;

	public ActivityAnimatorListener(TTSevenScreenWebPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.activity.zuxeppfgqjeb = false;
		this.activity.nppcrsdjsipe = false;
		// The copy is taken once at animation end, so later changes to fgexffjkcraa are not
		// mirrored.
		this.activity.zmzcdwufiizt = this.activity.fgexffjkcraa;
	}
}

/*
 * Listens for touch-down events on a TTSevenScreenWebPageActivity. When two of the activity's
 * flags allow it, onDown stores the down Y coordinate and the result of one of the activity's
 * methods on the activity. onDown always returns true, which GestureDetector needs in order to
 * keep delivering the rest of the gesture.
 */
package org.sg.support;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

public class WebPageGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TTSevenScreenWebPageActivity activity;

    public WebPageGestureListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        TTSevenScreenWebPageActivity activity = this.activity;
        // 满足条件时记录按下位置
        if (activity.ynlbxncdqpcq && !activity.nppcrsdjsipe) {
            activity.kigjampanjnb = motionEvent.getY();
            activity.zmzcdwufiizt = activity.zuxeppfgqjeb();
        }
        return true;
    }
}

/*
 * Keeps a flag on the activity true exactly while the observed view is scrolled to its top edge.
 */
package org.sg.support;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.activity.base.TTSevenScreenWebPageActivity;

public class ScrollListener implements View.OnScrollChangeListener {

    public final TTSevenScreenWebPageActivity activity;

    public ScrollListener(TTSevenScreenWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the vertical position counts; any scrollY other than 0, negative values included,
        // clears the flag.
        this.activity.mddbmmqgkkbd = scrollY == 0;
    }
}

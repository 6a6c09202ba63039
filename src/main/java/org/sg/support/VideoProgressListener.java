/*
 * Video listener that, on each progress update, forwards the current position to the shared
 * VideoProgressTracker while the held activity's bksbjioczhyw() returns true; duration is ignored.
 */
package org.sg.support;

import com.adsdk.listener.VideoListenerAdapter;
import com.adsdk.video.VideoProgressTracker;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;

public class VideoProgressListener extends VideoListenerAdapter {

    public final TTVideoWebPageActivity activity;


    public VideoProgressListener(TTVideoWebPageActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        TTVideoWebPageActivity pageActivity = activity;
        // Reads the activity's static state; the value itself is not used.
        int sharedState = TTVideoWebPageActivity.zzsweqbntauy;
        // Dereferences the activity, so constructing with null makes the first update throw
        // NullPointerException.
        if (pageActivity.bksbjioczhyw()) {
            VideoProgressTracker.getInstance().updateProgress(current);
        }
    }
}

/*
 * Kotlin Function2 that calls one of two static content functions of SplashHotAdActivity, passing
 * the stored activity and changedFlags along with the Composer and int it receives.
 */
package org.sg.support;

import androidx.compose.runtime.Composer;

import com.sg.welrovan.impl.SplashHotAdActivity;

import kotlin.jvm.functions.Function2;

public final class SplashAdComposable implements Function2 {

    public final int functionId;
    public final SplashHotAdActivity activity;

    public final int changedFlags;

    public SplashAdComposable(SplashHotAdActivity splashHotAdActivity, int changedFlags, int functionId) {
        this.functionId = functionId;
        this.activity = splashHotAdActivity;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // p1 is unboxed before dispatch, so a null or non-Integer p1 fails here whatever
        // functionId is; id 0 picks the root content and any other id the preview.
        int intValue = ((Integer) p1).intValue();
        switch (this.functionId) {
            case 0:
                return SplashHotAdActivity.composeActivityRootContent(this.activity, this.changedFlags, (Composer) p0, intValue);
            default:
                return SplashHotAdActivity.splashHotAdViewPreviewContent(this.activity, this.changedFlags, (Composer) p0, intValue);
        }
    }
}

/*
 * Runnable that destroys the holder's banner view when it runs, reading the field at run time
 * rather than at construction.
 */
package org.sg.support;

import com.qq.e.ads.banner2.UnifiedBannerView;

public final class BannerDestroyer implements Runnable {
    public final BannerHost.BannerHolder owner;

    public BannerDestroyer(BannerHost.BannerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UnifiedBannerView bannerView = owner.bannerView;
        // A null view means there is nothing to release, so the task returns without doing
        // anything.
        if (bannerView == null) {
            return;
        }
        bannerView.destroy();
    }
}

/*
 * Runnable that destroys the express ad view a holder has when run, skipping the call when none is
 * set.
 */
package org.sg.support;

import com.qq.e.ads.nativ.NativeExpressADView;

public final class NativeAdDestroyTask implements Runnable {
  public final NativeAdHolder holder;

  public NativeAdDestroyTask(final NativeAdHolder holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    NativeExpressADView nav = holder.expressAdView;
    if (null != nav) nav.destroy();
  }
}

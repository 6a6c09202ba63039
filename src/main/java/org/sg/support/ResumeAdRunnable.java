/*
 * Runnable that reads the holder's nativeAdData when it runs, not when it was created, and resumes
 * that ad if there is one. A null ad makes the run a no-op.
 */
package org.sg.support;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class ResumeAdRunnable implements Runnable {
  public final AdHolder2 holder;

  public ResumeAdRunnable(AdHolder2 holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    NativeUnifiedADData ad = this.holder.nativeAdData;
    if (ad != null) {
      ad.resume();
    }
  }
}

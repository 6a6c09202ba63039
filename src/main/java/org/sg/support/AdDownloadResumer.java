/*
 * Runnable that resumes the app download of the holder's native ad when run, and does nothing if
 * the ad data is null.
 */
package org.sg.support;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 广告下载任务恢复。
 */
public final class AdDownloadResumer implements Runnable {

  public final NativeAdHolder holder;

  public AdDownloadResumer(NativeAdHolder holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    NativeUnifiedADData ad = holder.adData;
    if (ad != null) {
      ad.resumeAppDownload();
    }
  }
}

/*
 * Resumes the app download of the owner's native ad data when run; the data is read at run time
 * and skipped if null.
 */
package org.sg.support;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class AppDownloadResumeTask implements Runnable {

     @Override
   public void run() {
       NativeUnifiedADData data = this.owner.data;
       if (data != null) {
           data.resumeAppDownload();
       }
   }

    public final AdHolder2 owner;

    public AppDownloadResumeTask(AdHolder2 owner) {
        this.owner = owner;
    }
}

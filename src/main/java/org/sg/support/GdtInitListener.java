/*
 * Times the GDT ad SDK start. The caller supplies the start time, and whichever start callback
 * fires takes the current time and reports both to the adapter configuration, with status 0 on
 * failure and 1 on success.
 */
package org.sg.support;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * 初始化
 */
public final class GdtInitListener implements GDTAdSdk.OnStartListener {
    public final GdtAdapterConfiguration configuration;

    public final long startTime;

    public GdtInitListener(GdtAdapterConfiguration configuration,
                    long startTime) {
        this.configuration = configuration;
        this.startTime = startTime;
    }

    @Override
    public void onStartFailed(Exception exc) {
        long endTime = System.currentTimeMillis();
        configuration.notifyInitTime(0, startTime, endTime);
    }

    @Override
    public void onStartSuccess() {
        long endTime = System.currentTimeMillis();
        configuration.notifyInitTime(1, startTime, endTime);
    }
}

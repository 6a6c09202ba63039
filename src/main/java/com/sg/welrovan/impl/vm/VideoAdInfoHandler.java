/*
 * Implements a one-argument function that casts its argument to VideoAdInfoDataBean and passes it
 * to one of three static video ad handlers, chosen by the type given at construction.
 */
package com.sg.welrovan.impl.vm;

import com.sg.brinelor.api.bean.VideoAdInfoDataBean;

import kotlin.jvm.functions.Function1;

/* Forwards video ad info to the lambda body selected by type. */
public final class VideoAdInfoHandler implements Function1 {
    public final int type;

    public VideoAdInfoHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p1) {
        int type = this.type;
        // The cast happens before the switch, so a wrong argument type fails the same way for
        // every type.
        VideoAdInfoDataBean bean = (VideoAdInfoDataBean) p1;
        switch (type) {
            case 0:
                return LauncherViewModel$launcherLogin$1$1$1$1$1$1.onVideoAdInfo(bean);
            case 1:
                return LauncherViewModel$launcherLogin$1$1$1$2$1.onVideoAdInfo(bean);
            default:
                return LauncherViewModel$launcherLogin$1$1$1$3$1.onVideoAdInfo(bean);
        }
    }
}

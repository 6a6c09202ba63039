/*
 * Routes six dialog callbacks to a TTDelegateActivity. bm and s each pass slotId to a static call
 * and then finish the activity. f, g and hk pass a value from the cached ad to dpnnewlorvyg with
 * codes 3, 1 and 2. qu forwards posId and slotId to ajkncjadkmkb.
 */
package org.sg.support;

import android.app.Dialog;

import com.byazt.gbp.by;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

/**
 * 对话框点击监听器
 * 处理对话框中的各种点击事件
 */
public class DialogClickListener implements com.byazt.gtf.s.bm {
    public final TTDelegateActivity activity;
    public final String slotId;
    public final String posId;
    public final String reportKey;
    public final String reportType;
    public final String reportExtra;
    /**
     * Filled lazily from by.bm(posId) by whichever of f, g or hk runs first; while it stays null,
     * each of them retries that call and then returns without calling the activity.
     */
    public com.byazt.mp.f ad;

    public DialogClickListener(TTDelegateActivity activity, String slotId, String posId,
                          String reportKey, String reportType, String reportExtra) {
        this.activity = activity;
        this.slotId = slotId;
        this.posId = posId;
        this.reportKey = reportKey;
        this.reportType = reportType;
        this.reportExtra = reportExtra;
        ad = null;
    }

    @Override
    public void bm(Dialog dialog) {
        com.byazt.gc.g.qu(slotId);
        activity.finish();
    }

    @Override
    public void f(Dialog dialog) {
        // The report call runs before the ad check, so it happens even when no ad is found.
        TTDelegateActivity.nppcrsdjsipe(reportKey, reportType, reportExtra);
        if (ad == null) {
            ad = by.bm(posId);
        }
        if (ad == null) {
            return;
        }
        activity.dpnnewlorvyg(ad.fn(), slotId, 3, false, null);
    }

    @Override
    public void g(Dialog dialog) {
        if (ad == null) {
            ad = by.bm(posId);
        }
        if (ad == null) {
            return;
        }
        activity.dpnnewlorvyg(ad.lu(), slotId, 1, false, null);
    }

    @Override
    public void hk(Dialog dialog) {
        if (ad == null) {
            ad = by.bm(posId);
        }
        if (ad == null) {
            return;
        }
        activity.dpnnewlorvyg(ad.by(), slotId, 2, false, null);
    }

    @Override
    public void qu(Dialog dialog) {
        activity.ajkncjadkmkb(posId, slotId, false, null);
    }

    @Override
    public void s(Dialog dialog) {
        com.byazt.gc.g.hk(slotId);
        activity.finish();
    }
}

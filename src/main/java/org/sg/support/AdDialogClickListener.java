/*
 * Handles the button and dismiss callbacks of a dialog shown over a TTDelegateActivity, forwarding
 * the sourceId and codeId fixed at construction. Two callbacks pass sourceId to a static helper
 * and then finish the activity. Three others call back into the activity and then hide its
 * ynlbxncdqpcq dialog if one is set. The two that read cachedAd fill it from codeId on first use
 * and reuse it afterwards.
 */
package org.sg.support;

import android.app.Dialog;

import com.byazt.gbp.by;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;

public class AdDialogClickListener implements com.byazt.gtf.j.bm {
  public final TTDelegateActivity activity;

  /**
   * Starts null and is filled lazily by bm() and hk(). A lookup that yields null leaves it null,
   * so the next callback tries again.
   */
  public com.byazt.mp.f cachedAd;

  public final String codeId;

  public final String content;

  public final String sourceId;

  public final String tag;

  public final String title;

  public AdDialogClickListener(
      TTDelegateActivity activity,
      String sourceId,
      String codeId,
      String title,
      String content,
      String tag) {
    this.activity = activity;
    this.sourceId = sourceId;
    this.codeId = codeId;
    this.title = title;
    this.content = content;
    this.tag = tag;
    this.cachedAd = null;
  }

  @Override
  public void bm(Dialog dialog) {
    com.byazt.gc.g.qu(this.sourceId);
    this.activity.finish();
  }

  @Override
  public void bm() {
    if (cachedAd == null) {
      cachedAd = by.bm(this.codeId);
    }
    // When nothing was found for codeId, the activity call is skipped, but the dialog is still
    // hidden below.
    if (cachedAd != null) {
      this.activity.dpnnewlorvyg(
          cachedAd.lu(), this.sourceId, 1, false, this.activity.ynlbxncdqpcq);
    }
    if (this.activity.ynlbxncdqpcq != null) {
      this.activity.ynlbxncdqpcq.hide();
    }
  }

  @Override
  public void hk(Dialog dialog) {
    if (cachedAd == null) {
      cachedAd = by.bm(this.codeId);
    }
    if (cachedAd != null) {
      this.activity.dpnnewlorvyg(
          cachedAd.by(), this.sourceId, 2, false, this.activity.ynlbxncdqpcq);
    }
    if (this.activity.ynlbxncdqpcq != null) {
      this.activity.ynlbxncdqpcq.hide();
    }
  }

  @Override
  public void qu(Dialog dialog) {
    this.activity.ajkncjadkmkb(this.codeId, this.sourceId, false, this.activity.ynlbxncdqpcq);
    if (this.activity.ynlbxncdqpcq != null) {
      this.activity.ynlbxncdqpcq.hide();
    }
  }

  @Override
  public void s(Dialog dialog) {
    com.byazt.gc.g.hk(this.sourceId);
    this.activity.finish();
  }
}

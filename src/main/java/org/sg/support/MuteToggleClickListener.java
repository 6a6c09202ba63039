/*
 * Click handler that flips the activity's zuxeppfgqjeb flag, swaps the button image by resource
 * name, then passes the new flag to cpbsrzqgazci.s.
 */
package org.sg.support;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;

/**
 * Toggles the page's mute state and swaps the mute button icon.
 */
public class MuteToggleClickListener implements View.OnClickListener {
  public final TTNativePageActivity activity;
  public final ImageView muteView;

  public MuteToggleClickListener(TTNativePageActivity activity, ImageView muteView) {
    this.activity = activity;
    this.muteView = muteView;
  }

  @Override
  public void onClick(View v) {
    // The flag is flipped first so the icon and the s call both see the new value; tt_mute shows
    // while it is true.
    activity.zuxeppfgqjeb = !activity.zuxeppfgqjeb;
    com.ads.res.ResourceUtils.setImageByName(activity.g_3, activity.zuxeppfgqjeb ? "tt_mute" : "tt_unmute", muteView, 320);
    activity.cpbsrzqgazci.s(activity.zuxeppfgqjeb);
  }
}

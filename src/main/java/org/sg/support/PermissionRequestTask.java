/*
 * Runs when onRequestPermissionFinish fires and issues PermissionRequester.requestPermissions for
 * the stored activity, permission list and callback. mode decides how the untyped fragment field
 * is read: 0 casts it to a platform android.app.Fragment, and any other value casts it to an
 * androidx Fragment. The request is skipped when ActivityUtils reports either the activity or the
 * fragment as unavailable, so nothing is requested for a host that has gone away.
 */
package org.sg.support;

import android.app.Activity;
import android.app.Fragment;

import java.util.List;

public final class PermissionRequestTask implements Callback {
  public final int mode;

  /**
   * Typed as Object so one class can hold either kind of Fragment. A mode that does not match the
   * stored type throws ClassCastException in onRequestPermissionFinish.
   */
  public final Object fragment;

  public final Activity activity;

  public final List permissions;

  public final PermissionCallback callback;

  public PermissionRequestTask(
      Activity activity, Object fragment, List permissions, PermissionCallback callback, int id) {
    this.mode = id;
    this.activity = activity;
    this.fragment = fragment;
    this.permissions = permissions;
    this.callback = callback;
  }

  @Override
  public final void onRequestPermissionFinish() {
    switch(mode) {
      case 0:
        {
          Fragment fragment = (Fragment) this.fragment;
          Activity activity = this.activity;
          if (!ActivityUtils.isActivityUnavailable(activity)
              && !ActivityUtils.isFragmentUnavailable(fragment)) {
            PermissionRequester.requestPermissions(activity, permissions, callback);
          }
          return;
        }
      default:
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.fragment;
        Activity activity = this.activity;
        if (!ActivityUtils.isActivityUnavailable(activity)
            && !ActivityUtils.isFragmentUnavailable(fragment)) {
          PermissionRequester.requestPermissions(activity, permissions, callback);
        }
    }
  }
}

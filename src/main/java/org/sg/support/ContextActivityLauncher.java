/*
 * Adapts an Activity to the ActivityLauncher interface by forwarding both launch calls to it
 * unchanged.
 */
package org.sg.support;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public final class ContextActivityLauncher implements ActivityLauncher {
   public final Activity activity;

   public ContextActivityLauncher(@NonNull Activity activity) {
      this.activity = activity;
   }

   @Override
   public void startActivity(@NonNull Intent intent) {
      this.activity.startActivity(intent);
   }

   @Override
   public void startActivityForResult(@NonNull Intent intent, @IntRange(from = 1L,to = 65535L) int requestCode) {
      this.activity.startActivityForResult(intent, requestCode);
   }
}

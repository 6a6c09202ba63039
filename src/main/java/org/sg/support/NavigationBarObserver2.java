/*
 * Observes a system setting. On each change it reads the navigationbar_is_min value and tells each
 * listener in the list whether the navigation bar is shown and which gesture type applies.
 */
package org.sg.support;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * 导航栏观察者
 * 监听导航栏变化，并通知已注册的监听器
 */
public final class NavigationBarObserver2 extends ContentObserver {
   /**
    * application and listeners must be set before changes arrive; if either is null, or the list
    * is empty, onChange does nothing.
    */
   public Application application;
   public ArrayList listeners;
   public Boolean lastMinMode;
   public static final int MODE_DEFAULT;

   static {
      MODE_DEFAULT = 0;
   }

   @Override
   public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      Application app = this.application;
      if (app != null && app.getContentResolver() != null) {
         ArrayList currentListeners = this.listeners;
         if (currentListeners != null && !currentListeners.isEmpty()) {
            int minMode = Settings.System.getInt(this.application.getContentResolver(), "navigationbar_is_min", MODE_DEFAULT);
            GestureType type = GestureType.CLASSIC;
            // Mode 1 gives GESTURES with show false, mode 0 gives CLASSIC with show true, and any
            // other value gives CLASSIC with show false.
            if (minMode == 1) {
               type = GestureType.GESTURES;
            }
            ArrayList allListeners = this.listeners;
            int size = allListeners.size();

            for (int i = 0; i < size; i++) {
               Object listener = allListeners.get(i);
               boolean show = minMode == 0;
               ((com.gyf.immersionbar.Xiwyalylhylv) listener).onNavigationBarChange(show, type);
            }
         }
      }
   }
   public NavigationBarObserver2(Handler handler) {
      super(handler);
   }
}

/*
 * A ContentObserver that, on each change, recomputes the gesture navigation state for the stored
 * application and reports it to every registered listener. The application and listeners fields
 * are assigned from outside rather than in the constructor. When listeners is null or empty, the
 * gesture state is not looked up at all.
 */
package org.sg.support;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;

import java.util.ArrayList;

public final class NavigationBarObserver extends ContentObserver {

    public boolean enabled;
    public Application application;
    public static final int DEFAULT_FLAG = 0;
    public ArrayList listeners;


    public NavigationBarObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        ArrayList<NavigationBarListener> list = this.listeners;
        if (list != null && !list.isEmpty()) {
            GestureBean bean = GestureTypeProvider.getGestureBean(this.application);
            boolean isGestureNavigationBarChanged = true;
            // Reports false when gesture navigation is on and either no navigation check is
            // required or the measured bar height is zero or less; for example, isGesture being
            // false always gives true.
            if (bean.isGesture && (!bean.checkNavigation || NavigationBarUtils.getNavigationBarHeight(this.application) <= 0)) {
                isGestureNavigationBarChanged = false;
            }
            ArrayList<NavigationBarListener> list1 = this.listeners;
            // The size is read once, so the loop visits only the listeners present when it starts.
            int size = list1.size();
            for (int i = 0; i < size; i++) {
                // Every listener must also be a com.gyf.immersionbar.Xiwyalylhylv, since it is
                // cast to that type; bean.type is passed along unchanged.
                NavigationBarListener listener = list1.get(i);
                ((com.gyf.immersionbar.Xiwyalylhylv) listener).onNavigationBarChange(isGestureNavigationBarChanged, bean.type);
            }
        }
    }
}

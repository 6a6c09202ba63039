/*
 * Creates one shared NavigationBarObserver over a Handler on the main Looper, sets its enabled
 * flag to false, then publishes it.
 */
package org.sg.support;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {
	public static final NavigationBarObserver MAIN_THREAD_EXECUTOR;

	static {
		NavigationBarObserver navigationBarObserver = new NavigationBarObserver(new Handler(Looper.getMainLooper()));
		navigationBarObserver.enabled = false;
		MAIN_THREAD_EXECUTOR = navigationBarObserver;
	}
}

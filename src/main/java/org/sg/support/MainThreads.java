/*
 * Provides static access to the main looper's thread and to one Handler bound to the main looper.
 * The handler is created lazily with double-checked locking on sLock over a volatile field. The
 * thread is cached on first use without a lock.
 */
package org.sg.support;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreads {
    public static volatile Handler sHandler = null;
    public static Thread sThread = null;
    public static final Object sLock = new Object();

    public static boolean isMainThread(Thread candidateThread) {
        // The main looper's thread is fixed, so a racing first lookup only stores the same value
        // twice.
        if (sThread == null) {
            sThread = Looper.getMainLooper().getThread();
        }
        return candidateThread == sThread;
    }

    public static Handler getMainHandler() {
        if (sHandler == null) {
            synchronized (sLock) {
                if (sHandler == null) {
                    sHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sHandler;
    }
}

/*
 * Runnable that asks the native crash handler singleton to unblock SIGQUIT, passing true.
 */
package org.sg.support;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

public final class SigquitUnblocker implements Runnable {
    @Override
    public final void run() {
        NativeCrashHandler.getInstance().unBlockSigquit(true);
    }
}

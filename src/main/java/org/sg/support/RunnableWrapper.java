/*
 * Adapts a static call to Runnable: run passes the stored target to ay.a, so the call can be
 * handed to any thread or executor.
 */
package org.sg.support;

public final class RunnableWrapper implements Runnable {
    public final com.tencent.bugly.proguard.ay target;

    public RunnableWrapper(com.tencent.bugly.proguard.ay ayVar) {
        this.target = ayVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.tencent.bugly.proguard.ay.a(this.target);
    }
}

/*
 * Builds a thread pool capped only at Integer.MAX_VALUE threads that hands each task straight to a
 * thread.
 */
package org.sg.support;

import android.annotation.SuppressLint;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory extends TaskFactory {
    @Override
    @SuppressLint("CI_NotAllowInvokeExecutorsMethods")
    public Object createExecutor(Object[] params) {
        // Core size is half of CpuInfo.coreCount, truncated, so 8 gives 4 and 1 gives 0; idle
        // threads above that end after 30 seconds.
        return new ThreadPoolExecutor(
                (int) (CpuInfo.coreCount * 0.5),
                Integer.MAX_VALUE,
                30L,
                TimeUnit.SECONDS,
                new SynchronousQueue<>()
        );
    }
}

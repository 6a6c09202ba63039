/*
 * Routes thread creation to one of five factory methods chosen by the kind code. The targets are
 * engine initialization, the logging utility, the voice accessibility event thread and two qiyukf
 * nimlib helpers. Each branch receives the runnable and returns whatever Thread that method
 * builds.
 */
package org.sg.support;

import com.sg.dalsalix.accessibility.VoiceAccessibilityService;
import com.sg.dalsalix.engine.EngineAdapter;
import com.sg.logan.LoganUtils;

import java.util.concurrent.ThreadFactory;

/**
 * 线程构造工厂
 */
public final class ThreadFactoryImpl
        implements ThreadFactory {

    public ThreadFactoryImpl(int i) {
        this.kind = i;
    }

    public final int kind;

    @Override 
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return EngineAdapter.newInitializationThread(runnable);
            case 1:
                return LoganUtils.createThread(runnable);
            case 2:
                return VoiceAccessibilityService.createEventThread(runnable);
            case 3:
                return com.qiyukf.nimlib.net.trace.a_2.zkhtmruidocr(runnable);
            // Any kind outside 0 to 3, including negatives, falls here.
            default:
                return com.qiyukf.nimlib.apm.event.a_2.xlkotcafzutb(runnable);
        }
    }
}

/*
 * Delivers an initialization result to each InitListener held by the AuthReporter in turn. It logs
 * each delivery and sends one login report per listener, then empties the listener list. All the
 * values it reports come from fields fixed at construction.
 */
package org.sg.support;

import com.chuanglan.shanyan_sdk.listener.InitListener;

import java.util.Iterator;

public final class InitCallbackRunnable implements Runnable {

    public final AuthReporter listenerHolder;
    public final int code;
    public final int processName;
    public final String result;
    public final String operator;
    public final int networkType;
    public final String requestId;
    public final int count;
    public final long startTime;
    public final long endTime;
    public final long duration;

    public InitCallbackRunnable(int code, int processName, int networkType, int count, long startTime,
                                long endTime, long duration, String result, String operator, String requestId,
                                AuthReporter listenerHolder) {
        this.listenerHolder = listenerHolder;
        this.code = code;
        this.processName = processName;
        this.result = result;
        this.operator = operator;
        this.networkType = networkType;
        this.requestId = requestId;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    @Override
    public void run() {
        try {
            Iterator iterator = listenerHolder.listeners.iterator();
            // Once set, this stays true, and it is tested before each report, so even the first
            // report carries true when more than one listener is registered.
            boolean multipleListeners = false;
            while (iterator.hasNext()) {
                InitListener initListener = (InitListener) iterator.next();
                AppLogger.logInfo("ProcessFenroNiaLogger", "initCallBack code", code, "processName", processName, "result", result, "operator", operator);

                initListener.getInitStatus(code, result);
                if (listenerHolder.listeners.size() > 1) {
                    multipleListeners = true;
                }
                LoginReporter.getInstance().report(code, networkType, result, requestId, operator,
                        processName, 1, count, startTime, endTime, duration, multipleListeners, 1);
            }
            // Clearing after the loop means each listener receives this result only once, and a
            // later run on the same reporter notifies no one.
            listenerHolder.listeners.clear();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError("ExceptionFenroNiaLogger", "initCallBack Exception", e);
        }
    }
}

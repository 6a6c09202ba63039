/*
 * Gates message formatting behind LogConfig flags. When its flag is set, each log method hands its
 * arguments to stringifyAll, which turns every argument into a string. logWarning reads
 * LogConfig.warningEnabled, while the other three read LogConfig.enabled.
 */
package org.sg.support;

import java.util.Objects;

public abstract class AppLogger {

    public static void logInfo(String tag, Object... message) {
        if (LogConfig.enabled) {
            stringifyAll(message);
        }
    }

    public static void logVerbose(String tag, Object... message) {
        if (LogConfig.enabled) {
            stringifyAll(message);
        }
    }
    public static void logWarning(String tag, Object... message) {
        if (LogConfig.warningEnabled) {
            stringifyAll(message);
        }
    }

    public static void logError(String tag, Object... message) {
        if (LogConfig.enabled) {
            stringifyAll(message);
        }
    }

    /**
     * A null array returns at once. If any argument's toString throws, the loop stops at that
     * argument and the stack trace is printed, so the exception never reaches the caller.
     */
    public static void stringifyAll(Object... objArr) {
        if (objArr == null) {
            return;
        }
        try {
            for (Object obj : objArr) {
                Objects.toString(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

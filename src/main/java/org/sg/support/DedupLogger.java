/*
 * Routes the one-argument debug and warning calls to their two-argument forms with a null
 * throwable, and tracks warnings by message text in a static set shared by every instance.
 */
package org.sg.support;

import java.util.HashSet;

public class DedupLogger implements Logger3 {

    public static final HashSet<String> warnedMessages = new HashSet<>();

    @Override
    public void debug(String message) {
        debug(message, null);
    }

    @Override
    public void warning(String message) {
        warning(message, null);
    }

    @Override
    public void debug(String message, Throwable throwable) {
        if (LogConfig2.DBG) {
        }
    }

    @Override
    public void warning(String message, Throwable throwable) {
        // The check uses only the message string, so a repeat with a different throwable also
        // returns here.
        if (warnedMessages.contains(message)) {
            return;
        }
        warnedMessages.add(message);
    }

    @Override
    public void error(String message, Throwable throwable) {
        if (LogConfig2.DBG) {
        }
    }
}

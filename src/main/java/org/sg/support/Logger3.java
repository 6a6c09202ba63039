/*
 * Logging contract with error, warning and debug levels, each able to carry a Throwable.
 */
package org.sg.support;

public interface Logger3 {
    void error(String msg, Throwable tr);
    void warning(String msg);
    void warning(String msg, Throwable tr);
    void debug(String msg);
    void debug(String msg, Throwable tr);
}

/*
 * Keeps a class name and creates the matching java.util.logging Logger on first use, sharing that
 * one logger across threads.
 */
package org.sg.support;

import java.util.logging.Logger;

public final class LazyLogger {
    public final String className;
    /**
     * Volatile so a logger set inside the lock is visible to threads taking the unlocked fast
     * path.
     */
    public volatile Logger logger;

    public LazyLogger(Class type) {
        this.className = type.getName();
    }

    // Double-checked lazy initialization of the logger.
    public final Logger getLogger() {
        Logger cached = this.logger;
        if (cached != null) {
            return cached;
        } else {
            Logger result;
            synchronized(this) {
                // Read again under the lock because another thread may have set the logger between
                // the first check and acquiring the lock.
                cached = this.logger;
                if (cached == null) {
                    this.logger = cached = Logger.getLogger(this.className);
                }

                result = cached;
            }

            return result;
        }
    }
}

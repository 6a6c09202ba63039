package org.sg.support;

/**
 * Source of the current time values.
 */
public interface Clock2 {

    /**
     * Four separate readings; nothing here ties their origins or units together.
     */
    public long currentThreadTimeMillis();
    public long currentTimeMillis();
    public long elapsedRealtime();
    public long nanoTime();

}

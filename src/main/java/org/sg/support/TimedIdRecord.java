/*
 * Mutable record of an identifier with start and end times, stored as long values whose unit is
 * not fixed here.
 */
package org.sg.support;

public class TimedIdRecord {
    public long endTime;
    public String identifier;
    public long startTime;
}

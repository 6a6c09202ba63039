/*
 * Runs a critical section and returns its result, typed by the caller.
 */
package org.sg.support;

public interface CriticalSectionRunner {
  <T> T runCriticalSection(CriticalSection criticalSection);
}

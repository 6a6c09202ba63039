/*
 * Declares running an ExecutionTask, which can be interrupted, and collecting a string, which can
 * fail with JSONException.
 */
package org.sg.support;

import org.json.JSONException;

public interface LogCollector {
    ExecutionResult execute(ExecutionTask task) throws InterruptedException;
    boolean logCollect(String str) throws JSONException;
}

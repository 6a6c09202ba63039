/*
 * Declares a single no-argument callback, onCanceled, that implementers provide to react to a
 * cancellation.
 */
package org.sg.support;

public interface CancelListener {
    void onCanceled();
}

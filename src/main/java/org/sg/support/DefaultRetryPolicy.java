/*
 * Retry policy with no state that passes each retry decision to a static RetryPolicy helper.
 */
package org.sg.support;

import androidx.camera.core.RetryPolicy;

public final class DefaultRetryPolicy implements RetryPolicy {
    @Override // androidx.camera.core.RetryPolicy
    public final RetryPolicy.RetryConfig onRetryDecisionRequested(RetryPolicy.ExecutionState executionState) {
        // The returned RetryConfig depends only on the given execution state.
        return RetryPolicy.zkhtmruidocr(executionState);
    }
}

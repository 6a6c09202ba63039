/*
 * Turns a Boolean into a thrown failure. True rethrows a fresh SaveOutcomeException as it is,
 * while false makes it the cause of an IOException with a save-failure message.
 */
package org.sg.support;

import java.io.IOException;

public final class MetadataSaver implements AsyncTransform {
    @Override // org.sg.support.AsyncTransform
    public final ObservableFuture apply(Object obj) {
        Boolean bool = (Boolean) obj;
        SaveOutcomeException outcome = new SaveOutcomeException();
        if (bool.booleanValue()) {
            throw sneakyThrow(outcome);
        }
        throw sneakyThrow(new IOException("failed to save sharedFilesMetadata", outcome));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the exception itself is thrown unchanged, and
        // the caller's own throw is never reached.
        throw (T) thrown;
    }
}

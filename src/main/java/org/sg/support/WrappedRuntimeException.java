/*
 * Unchecked exception carrying a cause, with or without a message.
 */
package org.sg.support;

import androidx.annotation.NonNull;

public class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(@NonNull Throwable cause) {
        super(cause);
    }

    public WrappedRuntimeException(String str, Throwable cause) {
        super(str, cause);
    }
}

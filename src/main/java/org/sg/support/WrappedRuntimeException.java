package org.sg.support;

import androidx.annotation.NonNull;

public class WrappedRuntimeException extends RuntimeException {

    /**
     * Lets any throwable travel unchecked, keeping it as the cause.
     */
    public WrappedRuntimeException(@NonNull Throwable cause) {
        super(cause);
    }

}

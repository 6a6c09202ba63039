package org.sg.support;

/**
 * An unchecked exception that keeps the underlying failure as its cause.
 */
public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String str, Throwable cause) {
        super(str, cause);
    }
}

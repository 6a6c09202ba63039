/*
 * Final subclass of AppException whose three constructors pass a message, a cause, or both
 * straight to the superclass.
 */
package org.sg.support;

public final class AppCheckedException extends AppException {
    private static final long serialVersionUID = 1;

    public AppCheckedException(String message) {
        super(message);
    }

    public AppCheckedException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppCheckedException(Throwable cause) {
        super(cause);
    }
}

/*
 * Error subclass that carries an optional message and an optional Error cause.
 */
package org.sg.support;

import javax.annotation.CheckForNull;

public class WrappedError extends Error {

  private static final long serialVersionUID = 0L;

    public WrappedError(@CheckForNull String message, @CheckForNull Error cause) {
        super(message, cause);
    }

    /**
     * With no message given, Throwable uses the cause's toString as the message when the cause is
     * non-null.
     */
    public WrappedError(@CheckForNull Error cause) {
        super(cause);
    }
}

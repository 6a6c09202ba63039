/*
 * Unchecked exception whose four constructors mirror RuntimeException's, with message and cause
 * marked @CheckForNull so callers may pass null for either.
 */
package org.sg.support;

import javax.annotation.CheckForNull;

public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException() {
    }

    public AppRuntimeException(@CheckForNull String message) {
        super(message);
    }

    public AppRuntimeException(@CheckForNull Throwable cause) {
        super(cause);
    }

    public AppRuntimeException(@CheckForNull String message, @CheckForNull Throwable cause) {
        super(message, cause);
    }
}

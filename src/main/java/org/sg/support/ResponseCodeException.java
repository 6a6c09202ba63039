/*
 * Exception that carries an integer response code alongside either a message or a cause; the code
 * sits in a public mutable field that getResponseCode returns.
 */
package org.sg.support;

public class ResponseCodeException
        extends Exception {
    public int mResponseCode;

    public ResponseCodeException(int responseCode, String message) {
        super(message);
        mResponseCode = responseCode;
    }

    public ResponseCodeException(int responseCode, Throwable cause) {
        super(cause);
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}

/*
 * A ResponseCodeException fixed to code 408, the HTTP Request Timeout status, with a
 * caller-supplied message.
 */
package org.sg.support;

public class RequestTimeoutException extends ResponseCodeException {

    public RequestTimeoutException(String msg) {
        super(408, msg);
    }
}

/*
 * Exception that passes a message and an Intent to its base class and keeps an int status code,
 * which getConnectionStatusCode returns.
 */
package org.sg.support;

import android.content.Intent;

import androidx.annotation.NonNull;

public class ConnectionStatusException extends RecoverableIntentException {

    private final int statusCode;

    public ConnectionStatusException(int statusCode, @NonNull String message, @NonNull Intent intent) {
        super(message, intent);
        this.statusCode = statusCode;
    }

    public int getConnectionStatusCode() {
        return this.statusCode;
    }

}

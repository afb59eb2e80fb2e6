/*
 * Uses the fixed code 10000; the user id is kept only to build the message.
 */
package com.dravatro.aktivocore.exceptions;

import androidx.annotation.NonNull;

public class InvalidUserException extends AktivoException {

    private static final String MESSAGE = "Invalid user id";
    private final String userId;
    private Throwable throwable;

    public InvalidUserException(Throwable throwable, String userId) {
        this.userId = userId;
        this.throwable = throwable;
    }

    @Override
    public Throwable cause() {
        return throwable;
    }

    @Override
    public int errorCode() {
        return 10000;
    }

    @NonNull
    @Override
    public String message() {
        // Appends the id after the fixed prefix, so id "u42" gives "Invalid user id: u42" and a
        // null id gives "Invalid user id: null".
        return MESSAGE + ": " + userId;
    }
}

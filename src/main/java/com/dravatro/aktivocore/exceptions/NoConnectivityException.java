/*
 * Wraps a cause with the fixed code 10000 and a fixed message asking the user to connect to the
 * internet; the cause is final and set once.
 */
package com.dravatro.aktivocore.exceptions;

import androidx.annotation.NonNull;

public class NoConnectivityException extends AktivoException {
    private final Throwable throwable;

    public NoConnectivityException(Throwable throwable) {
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
        return "Please connect to the internet to continue.";
    }
}

/*
 * Wraps only a cause. The code is fixed at 10000, which InvalidUserException and
 * NoConnectivityException also return, and the message is fixed text.
 */
package com.dravatro.aktivocore.exceptions;

import androidx.annotation.NonNull;

public class GoogleFitApiException extends AktivoException {

    private Throwable throwable;

    public GoogleFitApiException(Throwable throwable) {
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
        return "Google fit api data fetch error";
    }
}

/*
 * Carries a failure as an AktivoException with a caller-chosen error code, message and optional
 * cause. The base class returns these from getMessage, getLocalizedMessage, toString and getCause.
 */
package com.dravatro.aktivocore.exceptions;

import androidx.annotation.NonNull;

public class ApiException extends AktivoException {

    private final int errorCode;
    private final String errorMsg;
    private Throwable throwable;

    public ApiException(Throwable throwable, int errorCode, String errorMsg) {
        this.throwable = throwable;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public Throwable cause() {
        return throwable;
    }

    @Override
    public int errorCode() {
        return errorCode;
    }

    @NonNull
    @Override
    public String message() {
        return errorMsg;
    }
}

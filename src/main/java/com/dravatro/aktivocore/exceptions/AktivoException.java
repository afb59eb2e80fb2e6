package com.dravatro.aktivocore.exceptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for SDK errors. Subclasses supply the code, message and cause, and the Throwable accessors
 * below defer to them. Throwable's stack-trace printing walks getCause(), so the cause shows up
 * there.
 */
public abstract class AktivoException extends Exception {

    /**
     * Returns the error code
     */
    public abstract int errorCode();

    /**
     * Returns cause if present, else {@code null}
     */
    @Nullable
    @Override
    public synchronized Throwable getCause() {
        return cause();
    }

    /**
     * Returns the message for display
     */
    @Nullable
    @Override
    public String getLocalizedMessage() {
        return message();
    }

    /**
     * Returns the message
     */
    @Nullable
    @Override
    public String getMessage() {
        return message();
    }

    @NonNull
    public abstract String message();

    /**
     * Returns cause if present, else {@code null}
     */
    public abstract Throwable cause();

    /**
     * Returns the message.
     */
    @NonNull
    @Override
    public final String toString() {
        // This has no class-name prefix, unlike Throwable's default. Subclasses cannot override
        // it.
        return message();
    }

}

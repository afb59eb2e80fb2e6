/*
 * An IOException whose message ends with the status code, for example "timeout, status code: 404",
 * and which keeps the cause.
 */
package app.image.codec;

import java.io.IOException;

public final class StatusCodeException extends IOException {

    private static final long serialVersionUID = 1;

    public StatusCodeException(String message, int statusCode, IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}

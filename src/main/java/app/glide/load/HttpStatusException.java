/*
 * An IOException whose message ends with ", status code: " and the given code, keeping the given
 * exception as its cause.
 */
package app.glide.load;

import java.io.IOException;

public final class HttpStatusException 
extends IOException {
    
    private static final long serialVersionUID = 1L;
    
    public HttpStatusException(String message, 
    int statusCode, 
    IOException exception) {
	super( message + ", status code: " + statusCode, exception );
    }
}

/*
 * Two values that mark a message as a request or a response.
 */
package app.transaction.ui;

public enum MessageDirection {
    REQUEST,
    RESPONSE
}

/*
 * Callback that receives a single text message.
 */
package app.dialog2;

public interface MessageReporter {
    void report(String message);
}

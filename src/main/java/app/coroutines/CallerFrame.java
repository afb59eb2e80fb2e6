/*
 * Exposes a frame's caller frame, so frames can be followed as a chain.
 */
package app.coroutines;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}

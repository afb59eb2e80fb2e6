/*
 * Four kinds of thread: reading, writing, connecting and finishing.
 */
package app.socket;

public enum ThreadType {
    READING_THREAD,
    WRITING_THREAD,
    CONNECT_THREAD,
    FINISH_THREAD
}

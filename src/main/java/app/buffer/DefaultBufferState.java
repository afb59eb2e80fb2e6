/*
 * A final BaseState subclass that adds no fields or behavior.
 */
package app.buffer;

import app.state.BaseState;

public final class DefaultBufferState extends BaseState {
}

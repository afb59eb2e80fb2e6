/*
 * Joins the object lifecycle contract with SessionConfig and declares no members of its own.
 */
package app.session2;

import app.config.ObjectLifecycle;

public interface ExtendedSessionConfig extends ObjectLifecycle, SessionConfig {
}

/*
 * Marker type that extends PolicyBase; SessionConfig.getFormat returns this type.
 */
package app.session2;

import app.config.PolicyBase;

public interface ScopeDescriptor extends PolicyBase {
}

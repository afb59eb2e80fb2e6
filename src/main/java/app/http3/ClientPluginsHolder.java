/*
 * An empty final class with no members, state or behavior.
 */
package app.http3;

public final class ClientPluginsHolder {}

/*
 * Two shared instances, FAILED and LOADED, told apart only by identity because no equals is
 * defined.
 */
package app.privilege;

public final class PrivilegeUiEventType extends PrivilegeUiEvent {
    public static final PrivilegeUiEventType FAILED = new PrivilegeUiEventType();
    public static final PrivilegeUiEventType LOADED = new PrivilegeUiEventType();
}

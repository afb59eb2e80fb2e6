/*
 * Two fixed event instances, SUCCESS and FAILURE, told apart by identity.
 */
package privilege;

public final class UiEvent extends UiEventBase {
    public static final UiEvent FAILURE = new UiEvent();
    public static final UiEvent SUCCESS = new UiEvent();
}

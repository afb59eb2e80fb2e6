package app.home2;

/**
 * Stateless singleton event; all home requests share INSTANCE, so identity comparison is enough.
 */
public final class HomeEvent extends AppEvent {
    public static final HomeEvent INSTANCE = new HomeEvent();
}

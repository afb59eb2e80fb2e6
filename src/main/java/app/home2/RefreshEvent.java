package app.home2;

/**
 * Stateless singleton; every refresh request shares INSTANCE.
 */
public final class RefreshEvent extends AppEvent {
    public static final RefreshEvent INSTANCE = new RefreshEvent();
}

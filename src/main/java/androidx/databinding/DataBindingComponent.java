package androidx.databinding;

/**
 * The data-binding compiler generates this interface for each app; it lists the instance binding adapters.
 * The app has none, so it is empty.
 */
public interface DataBindingComponent {
}

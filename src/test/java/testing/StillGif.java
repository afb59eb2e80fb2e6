package testing;

import android.widget.ImageView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The GIF library's native decoder, which a device loads from the library's AAR and this host cannot: a
 * GifImageView here keeps the still first frame that ImageView decodes from its source. A test whose
 * screens show the app's loading dialog names it in its @Config, with the instrumented package.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class StillGif {
    public static final String PACKAGE = "pl.droidsonroids.gif";

    @Implementation
    protected static boolean setResource(ImageView view, boolean background, int resId) {
        return false;
    }
}

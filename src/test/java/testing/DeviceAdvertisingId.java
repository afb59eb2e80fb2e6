package testing;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play services' advertising-id service, which a device has and Robolectric has not: the app's
 * HeaderInterceptor reads it on every request. Here no id is given and ad tracking is limited.
 * A test that sends the app's requests names it in its @Config, with the instrumented package.
 */
@Implements(value = AdvertisingIdClient.class, isInAndroidSdk = false)
public class DeviceAdvertisingId {
    @Implementation
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdClient.Info("", true);
    }
}

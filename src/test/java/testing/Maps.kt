package testing

import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import java.util.WeakHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The Google Maps layer under Robolectric. This host has no Play services to draw a map with, so a map fragment
 * hands its callback a map (on the main looper, as a map that has loaded does), and that map keeps its camera:
 * a camera update moves it to its target and then, as a map does once its camera stops, calls the camera-idle
 * listener. Only the members the app calls. A test that uses it lists its three shadows and instruments [PACKAGE].
 */
object Maps {
    const val PACKAGE = "com.google.android.gms.maps"

    /** Where each camera update made here moves the camera. */
    private val targets = WeakHashMap<CameraUpdate, CameraPosition>()

    @Implements(SupportMapFragment::class, isInAndroidSdk = false)
    class Fragment {
        private val map by lazy {
            val delegate = Proxy.newProxyInstance(IGoogleMapDelegate::class.java.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, _, _ -> null }
            GoogleMap(delegate as IGoogleMapDelegate)
        }

        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) {
            Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
        }
    }

    @Implements(CameraUpdateFactory::class, isInAndroidSdk = false)
    class Updates {
        companion object {
            @JvmStatic
            @Implementation
            fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate {
                val position = CameraPosition(latLng, zoom, 0f, 0f)
                val update = ReflectionHelpers.callConstructor(CameraUpdate::class.java, ClassParameter.from(com.google.android.gms.dynamic.IObjectWrapper::class.java, ObjectWrapper.wrap(position)))
                synchronized(targets) { targets[update] = position }
                return update
            }
        }
    }

    @Implements(GoogleMap::class, isInAndroidSdk = false)
    class Camera {
        /** A new map's camera: over (0, 0), zoomed out. */
        private var position = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private var idle: GoogleMap.OnCameraIdleListener? = null

        @Implementation
        fun moveCamera(update: CameraUpdate) {
            position = synchronized(targets) { targets.getValue(update) }
            Handler(Looper.getMainLooper()).post { idle?.onCameraIdle() }
        }

        @Implementation
        fun setOnCameraIdleListener(listener: GoogleMap.OnCameraIdleListener?) {
            idle = listener
        }

        @Implementation
        fun getCameraPosition(): CameraPosition = position
    }

    /** The device's geocoder: its stand-in (stubs/maps) names the places nearest the point. A test that starts the app lists it beside the three. */
    @Implements(android.location.Geocoder::class)
    class Geocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<android.location.Address> =
            maps.Geocoding.fromLocation(latitude, longitude, maxResults)
    }
}

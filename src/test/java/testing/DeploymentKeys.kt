package testing

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The app's native library (com.galvara.core.jni.JniHelper, "private-data") that a deployment ships with its
 * card-gateway public key; this repository has no native build of it, so the host answers as that library would
 * with a placeholder key. Needs "com.galvara.core.jni" among the instrumented packages.
 */
@Implements(className = "com.galvara.core.jni.JniHelper", isInAndroidSdk = false)
class DeploymentKeys {
    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
        }

        @JvmStatic
        @Implementation
        fun omisePKey(@Suppress("UNUSED_PARAMETER") devType: String): String = "pkey_placeholder"
    }
}

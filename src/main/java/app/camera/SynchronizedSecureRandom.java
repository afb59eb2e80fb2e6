/*
 * SecureRandom whose nextBytes is serialized per instance and sets the shared
 * SecureRandomState.used flag before producing bytes.
 */
package app.camera;

import java.security.SecureRandom;

public final class SynchronizedSecureRandom extends SecureRandom {

    @java.lang.Override
    public final synchronized void nextBytes(byte[] bytes) {
        // Records that this generator has been used.
        synchronized (SecureRandomState.class) {
            if (!SecureRandomState.used) {
                SecureRandomState.used = true;
            }
        }
        // Runs after the flag is set, so the flag is already true when bytes are returned.
        super.nextBytes(bytes);
    }
}

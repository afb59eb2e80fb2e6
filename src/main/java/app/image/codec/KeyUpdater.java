/*
 * A callback that Options.updateDigest uses to feed one option's key bytes and value into a
 * MessageDigest.
 */
package app.image.codec;

import java.security.MessageDigest;

public interface KeyUpdater {
    void updateKey(byte[] keyBytes, Object value, MessageDigest messageDigest);
}

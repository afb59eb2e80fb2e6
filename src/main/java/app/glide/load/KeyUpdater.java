/*
 * Callback that feeds a key's bytes and a value into a MessageDigest.
 */
package app.glide.load;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}

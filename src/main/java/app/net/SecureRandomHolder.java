/*
 * Creates one shared SecureRandom when the class loads. It asks for the algorithm named by
 * c_2.g("securerandom") when that name is non-null, and otherwise uses the platform default.
 */
package app.net;

import com.bumptech.glide.c_2;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom secureRandom;

    static {
        SecureRandom instance;
        String algorithm = c_2.g("securerandom");
        if (algorithm != null) {
            try {
                instance = SecureRandom.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                instance = new SecureRandom();
            }
        } else {
            instance = new SecureRandom();
        }
        secureRandom = instance;
    }
}

/*
 * Offers two static hashing helpers: PBKDF2 key derivation from a password and salt, and a
 * hex-encoded SHA-256 digest of a string. Both catch their checked exceptions and fall back to
 * empty byte arrays instead of throwing.
 */
package crypto.hash;

import android.text.TextUtils;

import common.HexEncoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class PasswordHasher {
    public static final String[] HASH_ALGORITHMS = {"SHA-256", "SHA-384", "SHA-512"};

    /**
     * Runs PBKDF2 with 10000 iterations, using HMAC-SHA256 when useSha256 is true and HMAC-SHA1
     * otherwise; keyLength is in bits, so 256 yields 32 bytes.
     */
    public static byte[] deriveKey(char[] password, boolean useSha256, byte[] salt, int keyLength) {
        try {
            PBEKeySpec keySpec = new PBEKeySpec(password, salt, 10000, keyLength);
            SecretKeyFactory keyFactory = useSha256 ? SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256") : SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            return keyFactory.generateSecret(keySpec).getEncoded();
        }
        catch(NoSuchAlgorithmException | InvalidKeySpecException e) {
            // A missing algorithm or a rejected key spec returns an empty array, so a zero length
            // is the only sign of failure.
            e.getMessage();
            return new byte[0];
        }
    }

    public static String sha256Hex(String s) {
        String result = "";
        // Null or empty input returns result as initialized, without hashing.
        if(!TextUtils.isEmpty(s) && !TextUtils.isEmpty("SHA-256")) {
            for(int i = 0; true; ++i) {
                if(i >= 3) {
                    return result;
                }
                // With the array as initialized, index 0 holds SHA-256, so the match happens on
                // the first pass and the method returns from inside the loop.
                if(PasswordHasher.HASH_ALGORITHMS[i].equals("SHA-256")) {
                    byte[] bytes;
                    try {
                        bytes = s.getBytes("UTF-8");
                    }
                    catch(UnsupportedEncodingException e) {
                        bytes = new byte[0];
                    }
                    byte[] digest = new byte[0];
                    if(bytes != null && !TextUtils.isEmpty("SHA-256")) {
                        for(int j = 0; true; ++j) {
                            if(j < 3) {
                                if(PasswordHasher.HASH_ALGORITHMS[j].equals("SHA-256")) {
                                    try {
                                        // If SHA-256 is unavailable, digest stays an empty array,
                                        // and that array is what gets hex-encoded.
                                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                                        messageDigest.update(bytes);
                                        digest = messageDigest.digest();
                                    }
                                    catch(NoSuchAlgorithmException ignored) {
                                    }
                                    break;
                                }
                                continue;
                            }
                            break;
                        }
                    }
                    return HexEncoder.encode(digest);
                }
            }
        }
        return result;
    }
}

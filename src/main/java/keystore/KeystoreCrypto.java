package keystore;

import app.common.StringCodec;

import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public abstract class KeystoreCrypto {
    public static final HashMap<String, SecretKey> keyCache = new HashMap<>();
    
    /**
     * Loads the key stored under [alias] in the Android keystore, generating a new AES key if none exists.
     * Keys are cached per alias.
     */
    public static SecretKey getSecretKey(String alias) {
        boolean empty = TextUtils.isEmpty(alias);
        SecretKey key = null;
        if (empty) {
            return null;
        }
        HashMap<String, SecretKey> cache = KeystoreCrypto.keyCache;
        // A cached null counts as missing, so an alias whose load or generation failed is tried
        // again on the next call.
        if (cache.get(alias) == null) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // An existing key is reused so earlier ciphertext stays decryptable; a new key is
                // generated only when no SecretKey is stored under the alias.
                Key existing = keyStore.getKey(alias, null);
                if (existing instanceof SecretKey) {
                    key = (SecretKey) existing;
                } else {
                    KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    // Purpose 3 combines encrypt (1) and decrypt (2); the key is bound to GCM with
                    // no padding and 256 bits.
                    generator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM")
                            .setEncryptionPaddings("NoPadding").setKeySize(256).build());
                    key = generator.generateKey();
                }
            } catch (KeyStoreException e) {
                e.getMessage();
            } catch (IOException e) {
                e.getMessage();
            } catch (CertificateException e) {
                e.getMessage();
            } catch (NoSuchAlgorithmException e) {
                e.getMessage();
            } catch (UnrecoverableKeyException e) {
                e.getMessage();
            } catch (InvalidAlgorithmParameterException e) {
                e.getMessage();
            } catch (NoSuchProviderException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
            // The result is stored even when null. Every failure is swallowed and surfaces to
            // callers only as a null key.
            cache.put(alias, key);
        }
        return cache.get(alias);
    }
    
    /**
     * Decrypts (AES/GCM/NoPadding 256) encoded [data] using provided [alias] key from the keystore and returns
     * the decrypted data as a String. Returns an empty String ("") if an error occurs during decryption.
     *
     * @param [alias] The key alias in the keystore to use for decryption.
     * @param [data] The encrypted String to decrypt.
     *
     * @return Decrypted String based on the provided [alias].
     */
    public static final String decryptString(String alias, String data) {
        if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(data)) {
            try {
                // The input is decoded with StringCodec before decrypting, and the output is read
                // as UTF-8. A decryption failure returns an empty array, which becomes an empty
                // string.
                return new String(decryptBytes(alias, StringCodec.decode(data)), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
                return "";
            }
        }
        return "";
    }
    
    /**
     * Decrypts (AES/GCM/NoPadding 256) [data] using provided [alias] key from the keystore and returns
     * the decrypted data as a byte array. The first 12 bytes of [data] are the IV. Returns an empty byte array
     * if an error occurs during decryption.
     *
     * @param [alias] The key alias in the keystore to use for decryption.
     * @param [data] The encrypted byte array to decrypt.
     *
     * @return Decrypted byte array based on the provided [alias].
     */
    public static final byte[] decryptBytes(String alias, byte[] data) {
        byte[] empty = new byte[0];
        // Input must be longer than 12 bytes, the IV length. A 40-byte input gives a 12-byte IV
        // and 28 bytes to doFinal, of which the last 16 are the GCM tag.
        if (!TextUtils.isEmpty(alias) && data.length > 12) {
            SecretKey key = getSecretKey(alias);
            byte[] failed = new byte[0];
            if (key != null && data.length > 12) {
                byte[] iv = Arrays.copyOf(data, 12);
                try {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 2 is decrypt. The 128-bit tag length must match the length used when
                    // encrypting.
                    cipher.init(2, key, new GCMParameterSpec(128, iv));
                    // GCM checks the tag here, so a wrong key or altered data throws and yields an
                    // empty array.
                    return cipher.doFinal(data, 12, data.length - 12);
                } catch (NoSuchAlgorithmException e) {
                    e.getMessage();
                    return failed;
                } catch (NoSuchPaddingException e) {
                    e.getMessage();
                    return failed;
                } catch (InvalidKeyException e) {
                    e.getMessage();
                    return failed;
                } catch (InvalidAlgorithmParameterException e) {
                    e.getMessage();
                    return failed;
                } catch (IllegalBlockSizeException e) {
                    e.getMessage();
                    return failed;
                } catch (BadPaddingException e) {
                    e.getMessage();
                    return failed;
                } catch (Exception e) {
                    e.getMessage();
                    return failed;
                }
            }
            return failed;
        }
        return empty;
    }
    
    /**
     * Encrypts (AES/GCM/NoPadding 256) String [data] using provided [alias] key from the keystore and returns
     * the encrypted data as an encoded String. Returns an empty String ("") if an error occurs during encryption.
     *
     * @param [alias] The key alias in the keystore to use for encryption.
     * @param [data] The String to encrypt.
     *
     * @return Encrypted String based on the provided [alias].
     */
    public static final String encryptString(String alias, String data) {
        if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(data)) {
            try {
                // The output is the StringCodec encoding of IV plus ciphertext; decryptString
                // reverses both steps.
                return StringCodec.encode(encryptBytes(alias, data.getBytes("UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
                return "";
            }
        }
        return "";
    }
    
    /**
     * Encrypts (AES/GCM/NoPadding 256) byte array [data] using provided [alias] key from the keystore and returns
     * the 12-byte IV followed by the encrypted data. Returns an empty byte array if an error occurs
     * during encryption.
     *
     * @param [alias] The key alias in the keystore to use for encryption.
     * @param [data] The byte array to encrypt.
     *
     * @return Encrypted byte array based on the provided [alias].
     */
    public static final byte[] encryptBytes(String alias, byte[] data) {
        byte[] result = new byte[0];
        if (!TextUtils.isEmpty(alias) && data != null) {
            SecretKey key = getSecretKey(alias);
            result = new byte[0];
            if (key != null) {
                try {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 1 is encrypt. No IV is passed, so the provider picks a fresh one each
                    // call and it is read back afterwards.
                    cipher.init(1, key);
                    byte[] encrypted = cipher.doFinal(data);
                    byte[] iv = cipher.getIV();
                    // Only a 12-byte IV is kept, because decryptBytes always reads exactly 12; any
                    // other length gives the empty result.
                    if (iv != null && iv.length == 12) {
                        // Layout is the IV followed by the ciphertext and tag. A 5-byte input
                        // gives 12 + 5 + 16 = 33 bytes.
                        result = Arrays.copyOf(iv, iv.length + encrypted.length);
                        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
                        return result;
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.getMessage();
                    return result;
                } catch (NoSuchPaddingException e) {
                    e.getMessage();
                    return result;
                } catch (BadPaddingException e) {
                    e.getMessage();
                    return result;
                } catch (IllegalBlockSizeException e) {
                    e.getMessage();
                    return result;
                } catch (InvalidKeyException e) {
                    e.getMessage();
                    return result;
                } catch (Exception e) {
                    e.getMessage();
                    return result;
                }
            }
            return result;
        }
        return result;
    }
}

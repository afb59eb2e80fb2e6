/*
 * Offers two static helpers: PBKDF2 key derivation over a password and salt, and a SHA-256 digest
 * of a string's UTF-8 bytes, turned into text by HexEncoder. Both catch their checked exceptions
 * and fall back to empty output.
 */
package crypto;

import common.HexEncoder;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class CryptoHelper
{
	/**
	 * Names that sha256Hex accepts; it hashes only when "SHA-256" appears here.
	 */
	public static final String[] algorithms = new String[] { "SHA-256", "SHA-384", "SHA-512" };

	// PBKDF2 with HmacSHA1/256
	public static byte[] pbkdf2(char[] password, boolean isMac, byte[] salt, int hashBytes)
	{
		final int iterations = 10000;
		final String pbkdfAlg;

		PBEKeySpec keySpec = null;
		SecretKeyFactory factory = null;
		SecretKey secKey = null;

		byte[] pbkdfKey = new byte[0];

		// isMac selects HmacSHA256 and otherwise HmacSHA1; either one runs 10000 iterations.
		pbkdfAlg = (isMac ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1");

		try
		{
			// PBEKeySpec reads the last argument as a key length in bits, so a hashBytes of 256
			// yields a 32-byte key.
			keySpec = new PBEKeySpec(password, salt, iterations, hashBytes);
			factory = SecretKeyFactory.getInstance(pbkdfAlg);
			secKey = factory.generateSecret(keySpec);
			pbkdfKey = secKey.getEncoded();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.getMessage();
			// A zero-length array signals failure, so callers must check the length before using
			// the key.
			return new byte[0];
		}
		catch (InvalidKeySpecException e)
		{
			e.getMessage();
			return new byte[0];
		}

		return pbkdfKey;
	}

	/**
	 * Hashes the UTF-8 bytes of a string with SHA-256 and hex-encodes the digest.
	 *
	 * @param str the String
	 * @return String - the hashed String, or "" for empty input
	 * @see java.security.MessageDigest
	 */
	public static String sha256Hex(String str)
	{
		// TextUtils.isEmpty treats null and "" alike, so both return "" before any hashing.
		if (TextUtils.isEmpty(str) || TextUtils.isEmpty("SHA-256"))
		{
			return "";
		}

		boolean bAvail = false;
		byte[] strBytes = new byte[0];
		byte[] hashedBytes;
		String hashedHex;
		String algorithm = "SHA-256";
		MessageDigest mDigest = null;

		for (int i = 0; i < algorithms.length; i++)
		{
			if (algorithms[i].equals(algorithm))
			{
				bAvail = true;
				break;
			}
		}

		try
		{
			strBytes = str.getBytes("UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			strBytes = new byte[0];
		}

		if (bAvail && (strBytes != null) && !TextUtils.isEmpty(algorithm))
		{
			try
			{
				mDigest = MessageDigest.getInstance(algorithm);
				mDigest.update(strBytes);
				hashedBytes = mDigest.digest();
			}
			catch (NoSuchAlgorithmException nsa)
			{
				hashedBytes = new byte[0];
			}
		}
		else
		{
			hashedBytes = new byte[0];
		}

		hashedHex = HexEncoder.toHex(hashedBytes);

		return hashedHex;
	}
}

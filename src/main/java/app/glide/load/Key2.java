package app.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/*
 * Key classes must implement equals and hashCode.
 */
public interface Key2 {
    
    /**
     * Shared charset for turning key strings into bytes; Options uses it to encode each option key
     * for the digest.
     */
    Charset UTF_8 = Charset.forName("UTF-8");
    
    /*
     * Adds the identifying data of this key to the given MessageDigest.
     *
     * @see #hashCode
     * @see #equals(Object)
     */
    void updateDiskCacheKey(MessageDigest messageDigest);
    /*
     * @see #hashCode()
     */
    @Override
    public boolean equals(Object o);
    /*
     * @see #equals(Object)
     */
    @Override
    public int hashCode();
}

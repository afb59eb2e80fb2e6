package app.glide.load;

import android.text.TextUtils;

import app.appointment.tutorial.BillingReflectionHelper;
import app.util.CommonUtils;

/*
 * A keyed option with a default value and an updater that writes it
 * into a cache key.
 */
public final class Option
{
    
    public static final BillingReflectionHelper DEFAULT_UPDATER = new BillingReflectionHelper();
    
    public final String key;
    public final Object value;
    public final KeyUpdater updater;
    
    /**
     * Filled lazily by Options; volatile so other threads see the array once set, and a race only
     * computes it twice.
     */
    public volatile byte[] cachedKeyBytes;
    
    
    public Option(String key, Object value, KeyUpdater updater) {
	// Null or empty keys are refused because equality and hashing depend on the key alone.
	if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("Must not be null or empty");
	this.key = key;
	this.value = value;
	this.updater = updater;
    }
    
    
    /**
     * Takes the value first and the key second.
     */
    public static Option memory(Object value, 
    String key) {
	return new Option(key, value, DEFAULT_UPDATER);
    }
    
    /* @see {@link Object#equals(Object)} */
    @Override
    public final boolean equals(Object o) {
	if (o instanceof Option) {
	    Option other = (Option) o;
	    // Only the key counts, so two options with the same key but different defaults are equal.
	    return key.equals(other.key);
	}
	return false;
    }
    
    /* @see {@link Object#hashCode()} */
    @Override
    public final int hashCode() {
	return key.hashCode();
    }
    
    /* @see {@link Object#toString()} */
    @Override
    public final String toString() {
	return CommonUtils.appendTwo(new StringBuilder("Option{key='"), key, "'}");
    }
}

package app.glide.load;

import androidx.collection.ArrayMap;

import java.security.MessageDigest;

import maps.ValueMap;

/*
 * A set of option values keyed by {@link Option}.
 */
public final class Options implements Key2
{
    public final ValueMap values =  new ValueMap();
    
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
	// Entries go into the digest in the map's index order.
	for (int i = 0; i < values.size(); i++) {
	    Option option = (Option) values.keyAt(i);
	    Object value = values.valueAt(i);
	    KeyUpdater updater = option.updater;
	    // The key bytes are computed once and cached on the option.
	    if (option.cachedKeyBytes == null) {
		option.cachedKeyBytes = option.key.getBytes(Key2.UTF_8);
	    }
	    updater.update(option.cachedKeyBytes, value, messageDigest);
	}
    }
    
    /* Returns the stored value for the option, or its default value. */
    public final Object getValue(Option option) {
	// An option stored with a null value returns null, not its default, because presence is
	// checked rather than the value.
	final boolean containsKey = values.containsKey(option);
	final ArrayMap arrayMap = values;
	return (!containsKey) ? option.value 
	: arrayMap.get(option);
    }
    
    @Override
    public final boolean equals(Object o) {
	// Only stored values are compared; options left at their defaults take no part.
	return o instanceof Options && values.equals( ((Options) o) .values );
    }
    
    @Override
    public final int hashCode() {
	return values.hashCode();
    }
    
    @Override
    public final String toString() {
	return "Options{values=" + values + "}";
    }
}

/*
 * Holds the values set for Options, and getValue falls back to an option's own default when none
 * is set. updateDigest walks the map in index order and lets each Option's KeyUpdater hash its key
 * bytes with the stored value. equals and hashCode delegate to the map.
 */
package app.image.codec;

import androidx.collection.ArrayMap;

import collection.OptionValueMap;

import java.security.MessageDigest;

public final class Options implements DigestKey {
    /**
     * Keys are Option objects, so they match by key string. Setting a second Option with the same
     * key therefore targets the same entry.
     */
    public final OptionValueMap values = new OptionValueMap();

    public final Object getValue(Option option) {
        ArrayMap map = this.values;
        // The code checks containsKey instead of testing get for null. An option explicitly set to
        // null therefore returns null, not its default.
        return map.containsKey(option) ? map.get(option) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest follows the map's index order, so two Options holding equal entries feed the
        // digest in the same sequence.
        for (int i = 0; i < this.values.size(); i++) {
            Option option = (Option) this.values.keyAt(i);
            Object valueAt = this.values.valueAt(i);
            KeyUpdater keyUpdater = option.updater;
            // Key bytes are computed lazily and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(DigestKey.CHARSET);
            }
            keyUpdater.updateKey(option.keyBytes, valueAt, messageDigest);
        }
    }
}

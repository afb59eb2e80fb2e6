/*
 * A named option with a default value and the KeyUpdater that writes it into a digest. Identity
 * rests on the key string alone, so two Options with the same key are equal whatever their value
 * or updater. keyBytes starts null and is filled in and cached by Options.updateDigest.
 */
package app.image.codec;

import android.text.TextUtils;

import callback.IndexedCallback;

import util.AppUtils;

public final class Option {
    /**
     * The shared updater handed to every Option built through create.
     */
    public static final IndexedCallback POOL = new IndexedCallback(16);
    public final String key;
    /**
     * Volatile, so bytes cached by one thread are visible to others. Two threads may both compute
     * it, and both produce equal bytes from the same key.
     */
    public volatile byte[] keyBytes;
    public final KeyUpdater updater;
    public final Object value;

    public Option(String str, Object obj, KeyUpdater keyUpdater) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = obj;
        this.updater = keyUpdater;
    }

    /**
     * The arguments come value first and key second, the reverse of the constructor.
     */
    public static Option create(Object obj, String str) {
        return new Option(str, obj, POOL);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return AppUtils.appendTwoStrings(new StringBuilder("Option{key='"), this.key, "'}");
    }
}

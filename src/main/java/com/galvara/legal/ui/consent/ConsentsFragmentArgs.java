/*
 * Holds the one required source argument for a navigation destination, built either directly or
 * from a Bundle through fromBundle. fromBundle throws unless the Bundle has a non-null "source"
 * entry of a Parcelable or Serializable type, so args it returns always carry a source. equals and
 * hashCode both depend only on that field.
 */
package com.galvara.legal.ui.consent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class ConsentsFragmentArgs implements NavArgs {
    public final ConsentsActivity.Source source;

    public ConsentsFragmentArgs(ConsentsActivity.Source source) {
        this.source = source;
    }

    public static ConsentsFragmentArgs fromBundle(Bundle bundle) {
        ConsentsActivity.Source source;
        // The class loader is set before reading so the Bundle can restore the app's own Source
        // type.
        bundle.setClassLoader(ConsentsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("source")) {
            // If the key is present but Source is neither Parcelable nor Serializable, this throws
            // UnsupportedOperationException instead of reading it.
            if (Parcelable.class.isAssignableFrom(ConsentsActivity.Source.class)
                    || Serializable.class.isAssignableFrom(ConsentsActivity.Source.class)) {
                source = (ConsentsActivity.Source) bundle.get("source");
            } else {
                throw new UnsupportedOperationException(ConsentsActivity.Source.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        return new ConsentsFragmentArgs(source);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConsentsFragmentArgs that = (ConsentsFragmentArgs) object;
        // The comparison uses ==, so two args are equal only when they hold the same Source
        // instance.
        return source == that.source;
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }

    @Override
    public String toString() {
        return "ConsentsFragmentArgs("
                + "source=" + source
                + ")";
    }
}

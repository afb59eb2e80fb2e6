/*
 * Carries the single navigation argument of the bindable privilege list screen, a PrivilegeType.
 * fromBundle rebuilds it from a Bundle and throws when the key is absent or holds null. equals,
 * hashCode and toString all depend on that one value.
 */
package app.privilege;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.galvara.core.model.privilege.bindable.PrivilegeType;

import java.io.Serializable;

public final class BindablePrivilegeListFragmentArgs implements NavArgs {
    public final PrivilegeType privilegeType;

    public BindablePrivilegeListFragmentArgs(PrivilegeType privilegeType) {
        this.privilegeType = privilegeType;
    }

    public static final BindablePrivilegeListFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so the stored PrivilegeType can be restored from
        // the bundle.
        bundle.setClassLoader(BindablePrivilegeListFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("privilegeType")) {
            throw new IllegalArgumentException("Required argument \"privilegeType\" is missing and does not have an android:defaultValue");
        }
        // Throws unless PrivilegeType is Parcelable or Serializable; Java enums are Serializable,
        // so an enum type passes this check.
        if (!Parcelable.class.isAssignableFrom(PrivilegeType.class) && !Serializable.class.isAssignableFrom(PrivilegeType.class)) {
            throw new UnsupportedOperationException(PrivilegeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A present key holding null is rejected separately from a missing key, so both end in
        // IllegalArgumentException with different messages.
        PrivilegeType privilegeType = (PrivilegeType) bundle.get("privilegeType");
        if (privilegeType == null) {
            throw new IllegalArgumentException("Argument \"privilegeType\" is marked as non-null but was passed a null value.");
        }
        return new BindablePrivilegeListFragmentArgs(privilegeType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Enum constants are singletons, so reference comparison decides equality.
        return (obj instanceof BindablePrivilegeListFragmentArgs) && this.privilegeType == ((BindablePrivilegeListFragmentArgs) obj).privilegeType;
    }

    @Override
    public final int hashCode() {
        return this.privilegeType.hashCode();
    }

    @Override
    public final String toString() {
        return "BindablePrivilegeListFragmentArgs(privilegeType=" + this.privilegeType + ")";
    }
}

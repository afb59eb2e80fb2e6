/*
 * Typed navigation arguments for BindablePrivilegeListFragment, carrying one required non-null
 * PrivilegeType. fromBundle validates and reads that value, and equality and hashing depend on it
 * alone.
 */
package privilege;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.galvara.core.model.privilege.bindable.PrivilegeType;

import java.io.Serializable;

import util.AppUtils;

public final class BindablePrivilegeListFragmentArgs implements NavArgs {
    public final PrivilegeType privilegeType;

    public BindablePrivilegeListFragmentArgs(PrivilegeType privilegeType) {
        this.privilegeType = privilegeType;
    }

    public static final BindablePrivilegeListFragmentArgs fromBundle(Bundle bundle) {
        // A bundle without the privilegeType key throws IllegalArgumentException, because no
        // default is declared.
        if(!AppUtils.bundleHasKey(bundle, "bundle", BindablePrivilegeListFragmentArgs.class, "privilegeType")) {
            throw new IllegalArgumentException("Required argument \"privilegeType\" is missing and does not have an android:defaultValue");
        }
        // Checks the declared type, not the value: if PrivilegeType implements neither Parcelable
        // nor Serializable, every bundle gets UnsupportedOperationException.
        if(!Parcelable.class.isAssignableFrom(PrivilegeType.class) && !Serializable.class.isAssignableFrom(PrivilegeType.class)) {
            throw new UnsupportedOperationException(PrivilegeType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        PrivilegeType privilegeType = (PrivilegeType)bundle.get("privilegeType");
        // A key that is present but holds null is rejected here; a value of another type makes the
        // cast above throw ClassCastException.
        if(privilegeType == null) {
            throw new IllegalArgumentException("Argument \"privilegeType\" is marked as non-null but was passed a null value.");
        }
        return new BindablePrivilegeListFragmentArgs(privilegeType);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BindablePrivilegeListFragmentArgs)) {
            return false;
        }
        // Compares by reference, and hashCode uses the same field, so equal args always hash
        // alike.
        return this.privilegeType == ((BindablePrivilegeListFragmentArgs)other).privilegeType;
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

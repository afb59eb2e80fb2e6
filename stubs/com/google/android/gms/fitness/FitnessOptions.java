/* Stand-in for Google Fit (play-services-fitness), which no registry here serves. Fit holds no data on this machine, so reads return empty responses. */
package com.google.android.gms.fitness;

import android.os.Bundle;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;
import java.util.ArrayList;
import java.util.List;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;
    private final List<Scope> scopes;

    private FitnessOptions(List<Scope> scopes) { this.scopes = scopes; }

    public static Builder builder() { return new Builder(); }

    @Override public int getExtensionType() { return FITNESS; }
    @Override public Bundle toBundle() { return new Bundle(); }
    @Override public List<Scope> getImpliedScopes() { return new ArrayList<>(scopes); }

    public static final class Builder {
        private final List<Scope> scopes = new ArrayList<>();
        public Builder addDataType(DataType dataType, int access) {
            // The scope URI is built from the data type's name, so step-count delta read access
            // gives fitness.com.google.step_count.delta.read; the library maps each data type to a
            // category scope such as fitness.activity.read.
            scopes.add(new Scope("https://www.googleapis.com/auth/fitness." + dataType.getName() + (access == ACCESS_WRITE ? ".write" : ".read")));
            return this;
        }
        public Builder addDataType(DataType dataType) { return addDataType(dataType, ACCESS_READ); }
        public Builder accessActivitySessions(int access) {
            scopes.add(new Scope("https://www.googleapis.com/auth/fitness.activity_sessions" + (access == ACCESS_WRITE ? ".write" : ".read")));
            return this;
        }
        public FitnessOptions build() { return new FitnessOptions(scopes); }
    }
}

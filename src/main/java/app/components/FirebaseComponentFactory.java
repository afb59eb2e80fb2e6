/*
 * Builds a Firebase component from a stored qualifier and integer id. create reads both fields and
 * passes the qualifier and the container to one of three registrar helpers.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int factoryId;
    public final Qualified qualified;

    public FirebaseComponentFactory(Qualified qualified, int i) {
        this.factoryId = i;
        this.qualified = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = this.factoryId;
        Qualified qualified = this.qualified;
        // The id picks which registrar builds the component.
        switch (i) {
            case 0:
                return FirebasePerfRegistrar.b(qualified, componentContainer);
            case 1:
                return DefaultHeartBeatController.c(qualified, componentContainer);
            // Every id other than 0 and 1, negative values included, lands here and goes to the
            // remote config registrar.
            default:
                return RemoteConfigRegistrar.a(qualified, componentContainer);
        }
    }
}

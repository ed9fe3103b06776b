/*
 * Builds a Firebase component for the container that asks for it, choosing the builder by the
 * integer given at construction. Types 0 and 1 hand the stored qualified key and the container to
 * library lambdas of the heartbeat controller and the messaging registrar through
 * LibraryLambdas.call.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentFactoryRegistry implements ComponentFactory {

    /**
     * Set once by the constructor. Only 0 and 1 have their own branches in create.
     */
    public final int type;
    public final Qualified qualified;

    public ComponentFactoryRegistry(Qualified qualified, int i) {
        this.type = i;
        this.qualified = qualified;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.type) {
            case 0:
                return LibraryLambdas.call(DefaultHeartBeatController.class, "lambda$component$3", null, this.qualified, componentContainer);
            case 1:
                return LibraryLambdas.call(FirebaseMessagingRegistrar.class, "lambda$getComponents$0", null, this.qualified, componentContainer);
            default:
                // Every type other than 0 and 1, negative values included, builds through
                // RemoteConfigRegistrar.a.
                return RemoteConfigRegistrar.a(this.qualified, componentContainer);
        }
    }
}

/*
 * Serves as the Firebase component factory for four registrars, chosen by kind. Kinds 0 and 1
 * delegate to the factory of the first component returned by the Crashlytics NDK and Crashlytics
 * registrars. Kind 2 and any other value call static helpers on the two App Distribution
 * registrars, passing the container.
 */
package unnamed;

import com.google.firebase.appdistribution.FirebaseAppDistributionApiRegistrar;
import com.google.firebase.appdistribution.impl.FirebaseAppDistributionRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar;

public final class RegistrarFactory implements ComponentFactory {
    public final int kind;
    public final ComponentRegistrar registrar;

    /**
     * The registrar must be of the class that kind selects. A mismatch surfaces as a
     * ClassCastException only when create runs.
     */
    public RegistrarFactory(ComponentRegistrar componentRegistrar, int kind) {
        this.kind = kind;
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return ((CrashlyticsNdkRegistrar) this.registrar).getComponents().get(0).getFactory().create(componentContainer);
            case 1:
                return ((CrashlyticsRegistrar) this.registrar).getComponents().get(0).getFactory().create(componentContainer);
            case 2:
                return FirebaseAppDistributionApiRegistrar.a((FirebaseAppDistributionApiRegistrar) this.registrar, componentContainer);
            default:
                return FirebaseAppDistributionRegistrar.b((FirebaseAppDistributionRegistrar) this.registrar, componentContainer);
        }
    }
}

// Stand-in for Firebase App Distribution's API registrar (not served): registers nothing; its factory hands back the stand-in implementation.
package com.google.firebase.appdistribution;

import com.google.firebase.appdistribution.impl.FirebaseAppDistributionRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import java.util.Collections;
import java.util.List;

public final class FirebaseAppDistributionApiRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }

    public static Object a(FirebaseAppDistributionApiRegistrar registrar, ComponentContainer container) {
        return FirebaseAppDistributionRegistrar.b(null, container);
    }
}

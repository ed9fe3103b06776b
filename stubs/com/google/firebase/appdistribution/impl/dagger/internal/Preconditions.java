// Stand-in for the dagger Preconditions that Firebase App Distribution repackages (not served).
package com.google.firebase.appdistribution.impl.dagger.internal;

public final class Preconditions {
    public static <T> T checkNotNullFromProvides(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}

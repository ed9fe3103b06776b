// Stand-in for the dagger Factory that Firebase App Distribution repackages (not served).
package com.google.firebase.appdistribution.impl.dagger.internal;

import javax.inject.Provider;

public interface Factory<T> extends Provider<T> {
}

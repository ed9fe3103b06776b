// Stand-in for the dagger MembersInjector that Firebase App Distribution repackages (not served).
package com.google.firebase.appdistribution.impl.dagger;

public interface MembersInjector<T> {
    void injectMembers(T instance);
}

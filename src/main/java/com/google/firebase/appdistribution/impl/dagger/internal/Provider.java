/*
 * Declares a generic Provider whose get, overriding ValueProvider3, still returns plain Object.
 */
package com.google.firebase.appdistribution.impl.dagger.internal;

import unnamed.ValueProvider3;

public interface Provider<T> extends ValueProvider3 {
  @Override
  Object get();
}

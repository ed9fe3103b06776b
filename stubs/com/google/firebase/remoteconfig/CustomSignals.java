// Stand-in for Firebase Remote Config's custom signals (not served): a type only.
package com.google.firebase.remoteconfig;

public final class CustomSignals {
}

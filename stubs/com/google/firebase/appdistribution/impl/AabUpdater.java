// Stand-in for Firebase App Distribution's AabUpdater (not served): a type only; the stand-in updates nothing.
package com.google.firebase.appdistribution.impl;

public final class AabUpdater {
}

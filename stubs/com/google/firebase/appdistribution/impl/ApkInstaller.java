// Stand-in for Firebase App Distribution's ApkInstaller (not served): a type only; the stand-in installs nothing.
package com.google.firebase.appdistribution.impl;

public final class ApkInstaller {
}

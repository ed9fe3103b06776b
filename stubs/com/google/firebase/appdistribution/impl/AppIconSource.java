// Stand-in for Firebase App Distribution's AppIconSource (not served): a type only; it holds nothing.
package com.google.firebase.appdistribution.impl;

public final class AppIconSource {
}

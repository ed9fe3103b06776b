// Stand-in for Firebase App Distribution's HttpsUrlConnectionFactory (not served): a type only; it holds nothing.
package com.google.firebase.appdistribution.impl;

public final class HttpsUrlConnectionFactory {
}

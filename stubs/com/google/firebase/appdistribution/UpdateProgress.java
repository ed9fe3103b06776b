// Stand-in for Firebase App Distribution's update progress (not served): a type only.
package com.google.firebase.appdistribution;

public final class UpdateProgress {
}

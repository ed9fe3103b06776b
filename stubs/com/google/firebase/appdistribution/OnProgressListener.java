// Stand-in for Firebase App Distribution's update progress listener (not served).
package com.google.firebase.appdistribution;

public interface OnProgressListener {
    void onProgressUpdate(UpdateProgress progress);
}

/*
 * Wires an AppCompatActivity's delegate into context availability: once the context exists, the
 * delegate installs its view factory and is created from any state saved under the appcompat key.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public final class AppCompatStateSaver implements OnContextAvailableListener {
    public final AppCompatActivity activity;

    public AppCompatStateSaver(AppCompatActivity activityBase) {
        this.activity = activityBase;
    }

    @Override
    public final void onContextAvailable(Context data) {
        AppCompatActivity activityBase = this.activity;
        AppCompatDelegate appCompatDelegate = activityBase.getDelegate();
        appCompatDelegate.installViewFactory();

        String temp_key = "androidx:appcompat";
        // consumeRestoredStateForKey gives null when nothing was saved and removes the entry once
        // read.
        appCompatDelegate.onCreate(activityBase.getSavedStateRegistry().consumeRestoredStateForKey(temp_key));
    }
}

/*
 * Implements a SavedStateProvider in one of two modes, chosen by which constructor runs. The
 * registry constructor registers itself under "androidx.savedstate.Restarter". When saveState
 * runs, it writes its set of class names as the "classes_to_restore" string list. The activity
 * constructor only registers nothing and returns a Bundle from saveState.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class SavedStateRestarter implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    // 0: saves the activity's state, 1: saves the classes to restore after recreation
    public final int kind;
    public final Object payload;

    public SavedStateRestarter(AppCompatActivity activityBase) {
        this.kind = 0;
        this.payload = activityBase;
    }

    public SavedStateRestarter(androidx.savedstate.SavedStateRegistry stateRegistry) {
        this.kind = 1;
        // A LinkedHashSet keeps names in insertion order and drops duplicates, and that order
        // carries into the saved list.
        this.payload = new LinkedHashSet();
        // Registration happens in the constructor, so the registry can call saveState as soon as
        // the object exists.
        stateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                Bundle bundle = new Bundle();
                ((AppCompatActivity) obj).getDelegate().getClass();
                return bundle;
            default:
                Bundle result = AnimatableOps.bundleOf(Arrays.copyOf(new ObjectPair2[0], 0));
                Collection collection = (Collection) CollectionUtils.toList((LinkedHashSet) obj);
                // putStringArrayList needs an ArrayList, so the list is reused when it already is
                // one and copied otherwise. An empty set stores an empty list.
                result.putStringArrayList("classes_to_restore", collection instanceof ArrayList ? (ArrayList) collection : new ArrayList(collection));
                return result;
        }
    }
}

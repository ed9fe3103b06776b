/*
 * Deletes a named SharedPreferences file through the Context. The getClass calls make a null
 * argument fail first.
 */
package unnamed;

import android.content.Context;

public abstract class SharedPreferencesDeleter {
    public static final boolean deleteSharedPreferences(Context applicationContext, String name) {
        applicationContext.getClass();
        name.getClass();
        return applicationContext.deleteSharedPreferences(name);
    }
}

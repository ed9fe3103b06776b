/*
 * Editable factory that builds emoji2 SpannableBuilder instances for the watcher class in
 * editableClass and falls back to the platform Editable when no class has been set.
 */
package unnamed;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {
    public static volatile EditableFactory instance;
    public static Class editableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence source) {
        // A null class means no watcher class has been registered yet, so the plain platform
        // factory is used.
        Class watcherClass = EditableFactory.editableClass;
        if (watcherClass != null) {
            Editable editable = androidx.emoji2.text.SpannableBuilder.create(watcherClass, source);
            return editable;
        } else {
            return super.newEditable(source);
        }
    }
}

/*
 * handle acts on the first event only and calls reflectiveNew for each saved class name in list
 * order. The restored bundle is consumed, so a second read of the key gets nothing. Any event
 * other than ON_CREATE, a bundle lacking the class list, or a class that cannot be loaded or built
 * ends in an exception, which skips the remaining classes.
 */
package unnamed;

import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The observer a SavedStateOwner's registry adds when it is attached (savedstate's Recreator):
 * on the owner's ON_CREATE it removes itself and makes again each class the previous instance
 * asked to be recreated, handing it the owner. kind is the merged lambda's case; 0 is the only one
 * built.
 */
public final class LifecycleListener implements EventHandler8 {
    /**
     * The key, inside the restarter bundle, of the list of class names to recreate.
     */
    public static final String CLASSES_KEY = "classes_to_restore";
    public static final String COMPONENT_KEY = "androidx.savedstate.Restarter";

    public final SavedStateOwner owner;
    public final int kind;

    public LifecycleListener(SavedStateOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handle(DialogContent source, androidx.lifecycle.Lifecycle.Event event) {
        // Only ON_CREATE is accepted; the check runs before detaching, so any other event throws
        // with the listener still attached.
        if (event != androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
            throw new AssertionError("Next event must be ON_CREATE");
        }
        // Detaching first means later events never reach this listener, even if recreation below
        // throws.
        source.getLifecycle().detach(this);
        Bundle bundle = this.owner.getSavedStateRegistry().consumeRestoredStateForKey(COMPONENT_KEY);
        if (bundle == null) {
            // With no bundle under the key there is nothing to recreate, and no error.
            return;
        }
        ArrayList classes = bundle.getStringArrayList(CLASSES_KEY);
        if (classes == null) {
            throw new IllegalStateException("Bundle with restored state for the component \"" + COMPONENT_KEY + "\" must contain list of strings by the key \"" + CLASSES_KEY + "\"");
        }
        Iterator iterator = classes.iterator();
        while (iterator.hasNext()) {
            reflectiveNew((String) iterator.next());
        }
    }

    public final void reflectiveNew(String className) {
        Class<? extends SavedStateRegistry.AutoRecreated> clazz;
        try {
            // initialize is false, so static initializers wait until the constructor runs;
            // asSubclass throws ClassCastException for a class that is not AutoRecreated, and that
            // is not caught here.
            clazz = Class.forName(className, false, LifecycleListener.class.getClassLoader()).asSubclass(SavedStateRegistry.AutoRecreated.class);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Class " + className + " wasn't found", e);
        }
        Constructor<? extends SavedStateRegistry.AutoRecreated> constructor;
        try {
            constructor = clazz.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Class " + clazz.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
        }
        // setAccessible lets a private no-argument constructor be used.
        constructor.setAccessible(true);
        SavedStateRegistry.AutoRecreated newInstance;
        try {
            newInstance = constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Failed to instantiate " + className, e);
        }
        newInstance.onRecreated(this.owner);
    }
}

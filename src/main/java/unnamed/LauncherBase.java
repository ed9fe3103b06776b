package unnamed;

/**
 * The activity result launcher copy (androidx.activity ActivityResultLauncher, with the launch
 * options dropped as the copy's only subclass ResultLauncher has them): starts the registered
 * contract for an input, or drops the registration.
 */
public abstract class LauncherBase {
    public abstract void launch(Object input);

    public abstract void unregister();
}

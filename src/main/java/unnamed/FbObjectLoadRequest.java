package unnamed;

/**
 * Loads one FlatBuffers object (a .bin file: a texture atlas layout, a display object tree or an
 * armature) off the main thread: an ItemTask reads the bytes from the locator and parses them with
 * the reader that TypeRegistry keeps under parserName; the parsed object ends up in result.
 */
public final class FbObjectLoadRequest extends Task4 {
    /** Where the bytes come from: a path or URL (StringValue) or an Android resource (ContextHolder). */
    public Callback6 locator;
    /** The type name of the object, the key of its reader in TypeRegistry.factories. */
    public String parserName;
    /** Values the requester passes along with the load (e.g. "extra_scale"). */
    public PreferenceStore extras;
    /** The parsed object, set just before the request is done. */
    public Object result;
    public ItemTask loadTask;

    @Override
    public void doStart() {
        ItemTask task = new ItemTask(this);
        this.loadTask = task;
        // HomeProviders kind 25 copies the parsed object here and finishes this request (or
        // passes the error on).
        task.onFinishCallback = new HomeProviders(25, task, this);
        task.start();
    }

    @Override
    public void doCancel() {
        ItemTask task = this.loadTask;
        if (task != null && !task.isFinished()) {
            task.cancel();
        }
    }
}

/*
 * Loads JSON from disk as a composite task with one child task that reads the file. The child gets
 * a finish callback before it is added. onLoaded and onFailed are empty hooks for subclasses. The
 * parsed json field is cleared once the task has finished.
 */
package unnamed;

public class JsonDiskLoad extends CompositeTask {
    public final BaseItem file;
    public kotlinx.serialization.json.JsonObject json;

    public final Signal pending = new Signal(false);
    /** The parsed-JSON signal (pending) under the name the loads' readers take (LoadTask2). */
    public final Signal events = this.pending;

    public JsonDiskLoad(BaseItem file) {
        this.file = file;
    }

    @Override
    public final void doAfterFinish() {
        // Drops the parsed object after finishing so the task does not keep it alive.
        this.json = null;
    }

    @Override
    public final void doInit() {
        // The callback is attached before add so it is in place when the child finishes.
        Cache callback = new Cache(this, 28);
        BaseItem task = this.file;
        task.onFinishCallback = callback;
        this.add(task);
    }

    public void onLoaded(kotlinx.serialization.json.JsonObject json) {
    }

    public void onFailed(kotlinx.serialization.json.JsonObject json) {
    }

    public JsonDiskLoad(String filePath) {
        // A path is wrapped in a TextDiskLoadTask that reads the file as text.
        this(new TextDiskLoadTask(filePath));
    }

    @Override
    public final String toString() {
        return "JsonDiskLoad";
    }
}

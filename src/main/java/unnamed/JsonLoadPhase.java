/*
 * reset queues location configuration tasks built from the loaded JSON: ids 0 and 1 always, and id
 * 2 only for installs whose version code is below 1184; each is added only if getNeed returns
 * true.
 */
package unnamed;

public final class JsonLoadPhase extends LoadTask2 {
    @Override
    public final void reset() {
        LocationConfigTask task;
        JsonDiskLoad loadTask = (JsonDiskLoad) this.data;
        if (loadTask == null) {
            AppUtilsKt.throwUninitialized("jsonLoadTask");
            throw null;
        }
        task = new LocationConfigTask(loadTask.json, 0);
        if (task.getNeed()) {
            // The first two are added with false and successive; id 2 uses the plain add.
            add(task, false, "successive");
        }
        loadTask = (JsonDiskLoad) this.data;
        if (loadTask == null) {
            AppUtilsKt.throwUninitialized("jsonLoadTask");
            throw null;
        }
        task = new LocationConfigTask(loadTask.json, 1);
        if (task.getNeed()) {
            add(task, false, "successive");
        }
        if (AppSettings.getInstallVersionCode() < 1184) {
            loadTask = (JsonDiskLoad) this.data;
            if (loadTask == null) {
                AppUtilsKt.throwUninitialized("jsonLoadTask");
                throw null;
            }
            task = new LocationConfigTask(loadTask.json, 2);
            if (task.getNeed()) {
                add(task);
            }
        }
    }

    public JsonLoadPhase(int i) {
        super(i);
    }
}

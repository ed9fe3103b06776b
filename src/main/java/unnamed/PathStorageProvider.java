/*
 * Two actions for a FileStorage chosen by kind: 0 produces the storage's path, and any other kind
 * releases that path from the shared set of active files.
 */
package unnamed;

public final class PathStorageProvider extends FunctionBase2 implements NoArgAction {
    public final int kind;
    public final FileStorage store;

    public PathStorageProvider(FileStorage store, int i) {
        super(0);
        this.kind = i;
        this.store = store;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0: {
                FilePath producePath = (FilePath) this.store.scope.invoke();
                // A root length of -1 means the produced path has no root, so relative paths are
                // rejected before the UTF-8 text is passed to AppHost.fromPath.
                if (-1 == PathUtil.rootLength(producePath)) {
                    String message = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = "
                            + this.store.scope + ", instead got " + producePath;
                    throw new IllegalStateException(message.toString());
                }
                return AppHost.fromPath(producePath.bytes.utf8(), true);
            }
            default: {

                ProfileInstallerCallback lock = FileStorage.fileLock;
                FileStorage factory = this.store;

                // The shared active-file set is changed only while holding the class-wide lock.
                synchronized (lock) {
                    FileStorage.activeFiles.remove(((FilePath) factory.storeHolder.getValue()).bytes.utf8());
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}

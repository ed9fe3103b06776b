/*
 * Releases one of several kinds of resource on dispose, picking the cast and the release action by
 * the kind number given at construction.
 */
package unnamed;

public final class KindedDisposable implements Disposable {
    public final int kind;
    public final Object target;

    public KindedDisposable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // What is released depends on the kind of target.
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((DisposeCallback) this.target).callback.invoke();
                return;
            case 1:
                ((ListenerSlot) this.target).listener = null;
                return;
            // Kind 2 detaches the editor session from its holder and sets the session's flag only
            // when a session exists.
            case 2:
                InputSessionHolder obj = (InputSessionHolder) this.target;
                EditorSession editorSession = obj.session;
                if (editorSession != null) {
                    editorSession.closed = false;
                }
                obj.session = null;
                return;
            case 3:
                ((DisposableFlag) this.target).disposed = true;
                return;
            // Kind 4 dismisses the dialog before it releases the dialog's holder.
            case 4:
                HolderDialog holderDialog = (HolderDialog) this.target;
                holderDialog.dismiss();
                holderDialog.holder.release();
                return;
            // Any kind outside 0 to 4, negatives included, treats the target as a
            // TransitionHandle; a target of another type throws ClassCastException.
            default:
                ((TransitionHandle) this.target).close();
                return;
        }
    }
}

/*
 * Dialog base that can be dismissed and keeps an optional releasable holder.
 */
package unnamed;

public abstract class HolderDialog {
    public Holder holder;

    public abstract void dismiss();

    public interface Holder {
        void release();
    }
}

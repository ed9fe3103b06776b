/*
 * Wraps an identity value chosen by API level and delegates equality and hashing to it, so two
 * holders compare by their delegates.
 */
package unnamed;

import android.os.Build;

public final class CompatHolder {
    public RemoteUserIdentity delegate;

    /**
     * This constructor leaves delegate null, so equals and hashCode throw NullPointerException
     * until delegate is set.
     */
    public CompatHolder() {
    }

    public CompatHolder(String str, int i, int i2) {
        // From API 28 the label and both ints go to RemoteUserKey; on earlier versions they are
        // stored in a KeyTriple instead.
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new RemoteUserKey(str, i, i2);
            return;
        }
        KeyTriple keyTriple = new KeyTriple();
        keyTriple.label = str;
        keyTriple.start = i;
        keyTriple.end = i2;
        this.delegate = keyTriple;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompatHolder)) {
            return false;
        }
        return this.delegate.equals(((CompatHolder) obj).delegate);
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }
}

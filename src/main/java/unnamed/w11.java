package unnamed;

import android.net.Uri;

/**
 * A document of the Storage Access Framework (the tree's copy of DocumentFile's base): create a
 * directory (a) or file (b) in it, delete (c), exists (d), display name (h), uri (i), is a
 * directory (j) or a file (k), length (l), children (m), rename (n).
 */
public abstract class w11 {
    public abstract w11 a(String displayName);

    public abstract w11 b(String mimeType, String displayName);

    public abstract boolean c();

    public abstract boolean d();

    public abstract String h();

    public abstract Uri i();

    public abstract boolean j();

    public abstract boolean k();

    public abstract long l();

    public abstract w11[] m();

    public abstract boolean n(String displayName);

    public final boolean exists() {
        return d();
    }

    public final boolean isDirectory() {
        return j();
    }

    public final String getDisplayName() {
        return h();
    }
}

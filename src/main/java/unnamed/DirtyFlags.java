/*
 * Holds a mutable set of boolean change markers: one for everything and one for each area.
 * toString prints each marker as a name=value line, with home listed before permission and the
 * margin indentation trimmed.
 */
package unnamed;

public final class DirtyFlags {
    public boolean all;
    public boolean selection;
    public boolean lastGeoLocation;
    public boolean permission;
    public boolean home;
    public boolean recents;

    @Override
    public final String toString() {
        return StringMargins.trimMarginIndent("\n            all=" + this.all + "\n            selection=" + this.selection
                + "\n            lastGeoLocation=" + this.lastGeoLocation + "\n            home=" + this.home
                + "\n            permission=" + this.permission + "\n            recents=" + this.recents
                + "\n            ");
    }
}

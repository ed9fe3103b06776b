/*
 * Mutable record of a changed location id with renamed and homeChanged flags, printed as key=value
 * pairs.
 */
package unnamed;

public final class LocationChangeInfo {
    public String id;
    public boolean renamed;
    public boolean homeChanged;

    public final String toString() {
        return "id=" + this.id + ", homeChanged=" + this.homeChanged + ", renamed=" + this.renamed;
    }
}

/*
 * A single list-edit record: a type code (1, 2, 4 and 8 print as "add", "rm", "up" and "mv"), a
 * start position, a count and an optional payload. Equality compares type, start, count and
 * payload; the hash leaves the payload out.
 */
package unnamed;

public final class EditOperation {
    public int type;
    public int start;
    public Object payload;
    public int count;

    public final String toString() {
        // The leading hex is the identity hash, so two equal operations still print differently.
        return Integer.toHexString(System.identityHashCode(this)) + "[" + (type != 1 ? type != 2 ? type != 4 ? type != 8 ? "??" : "mv" : "up" : "rm" : "add") + ",s:" + start + "c:" + count + ",p:" + payload + "]";
    }

    public final int hashCode() {
        return 31 * (31 * type + start) + count;
    }

    @Override
    public final boolean equals(Object it2) {
        if (this == it2) return true;
        if (!(it2 instanceof EditOperation)) return false;
        EditOperation update = (EditOperation)it2;
        if (type != update.type) return false;
        // For type 8, start and count are read as the two positions, so a move between adjacent
        // positions such as 3→4 also equals the swapped move 4→3, whatever the payloads.
        if (type == 8 && Math.abs(count - start) == 1 && count == update.start && start == update.count) {
            return true;
        }
        if (count != update.count) return false;
        if (start != update.start) return false;
        return payload != null ? payload.equals(update.payload) : update.payload == null;
    }
}

/*
 * Holds a key, a label and a list of entries, with value equality over all three fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class KeyedEntryList
{
    public String key;
    public List entries;
    
    public KeyedEntryList() {
    }
    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        // Objects.equals handles null fields, and hashCode hashes the same three fields, so equal
        // lists hash alike.
        return Objects.equals(this.key, ((KeyedEntryList)o).key) && Objects.equals(this.label, ((KeyedEntryList)o).label) && Objects.equals(this.entries, ((KeyedEntryList)o).entries);
    }
    
    public int hashCode() {
        return Objects.hash(this.key, this.label, this.entries);
    }
    
    public String label;
}

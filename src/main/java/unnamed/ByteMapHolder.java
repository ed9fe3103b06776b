/*
 * Abstract ResponseBase holding an insertion-ordered entry map and a mutable byte payload.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ByteMapHolder extends ResponseBase {
    public final LinkedHashMap entries;
    public byte[] data;

    public ByteMapHolder(String name) {
        super(name);
        this.entries = new LinkedHashMap();
    }
}

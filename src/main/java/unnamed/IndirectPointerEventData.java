/*
 * An immutable wrapper around one packed long that compares by that value; hashCode XORs the high
 * 32 bits into the low ones, as Long.hashCode does, so equal values hash alike.
 */
package unnamed;

public final class IndirectPointerEventData {
    public final long packedValue;

    public IndirectPointerEventData(long packedValue) {
        super();
        this.packedValue = packedValue;
    }

    public boolean equals(Object object) {
        return object instanceof IndirectPointerEventData && this.packedValue == ((IndirectPointerEventData)object).packedValue;
    }

    public int hashCode() {
        return (int) (this.packedValue ^ this.packedValue >>> 32);
    }

    public String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ")";
    }
}

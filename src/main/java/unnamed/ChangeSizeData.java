package unnamed;

/**
 * Immutable value holding an alignment, a size callback and an animation spec, with clipping fixed
 * at true. Two instances are equal when all three parts match, and toString always reports
 * clip=true.
 */
public final class ChangeSizeData {
    public final BiasAlignment alignment;
    public final Callback2 size;
    public final EmptyMarker2 animationSpec;

    public ChangeSizeData(BiasAlignment brush, Callback2 callback2, EmptyMarker2 emptyMarker2) {
        this.alignment = brush;
        this.size = callback2;
        this.animationSpec = emptyMarker2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChangeSizeData) {
            ChangeSizeData changeSize = (ChangeSizeData) obj;
            // animationSpec.equals is called on this object's own spec, so a null spec throws
            // instead of comparing false.
            if (Intrinsics.areEqual(this.alignment, changeSize.alignment) && Intrinsics.areEqual(this.size, changeSize.size) && this.animationSpec.equals(changeSize.animationSpec)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fields are folded with 31 as in ((alignment*31 + size)*31 + spec)*31, and the fixed
        // clip flag then adds Boolean.hashCode(true), which is 1231. A null field throws.
        return Boolean.hashCode(true) + ((this.animationSpec.hashCode() + ((this.size.hashCode() + (this.alignment.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}

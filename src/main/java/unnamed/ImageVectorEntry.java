/*
 * Pairs an ImageVector with an int of configuration flags as a value object; two entries are equal
 * only when both the vector and the flags match.
 */
package unnamed;

public final class ImageVectorEntry {
    public final int configFlags;
    public final androidx.compose.ui.graphics.vector.ImageVector imageVector;

    public ImageVectorEntry(androidx.compose.ui.graphics.vector.ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageVectorEntry)) {
            return false;
        }
        ImageVectorEntry other = (ImageVectorEntry) obj;
        return this.imageVector.equals(other.imageVector) && this.configFlags == other.configFlags;
    }

    /**
     * Combines the same two fields that equals compares; for example, a vector hash of 10 and
     * flags of 3 give 313.
     */
    public final int hashCode() {
        int hashCode = this.imageVector.hashCode();
        return (hashCode * 31) + this.configFlags;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ImageVectorEntry(imageVector=").append(this.imageVector).append(", configFlags=");
        builder.append(this.configFlags);
        builder.append(')');
        return builder.toString();
    }
}

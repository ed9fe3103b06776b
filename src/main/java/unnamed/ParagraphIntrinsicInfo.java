/*
 * Value object pairing a paragraph's TextIntrinsics with the start and end index it covers; equals
 * and hashCode use all three fields, and toString lists them.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    public final TextIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(TextIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ParagraphIntrinsicInfo) {
                ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo) other;
                // Intrinsics are compared by reference, so two distinct objects with equal
                // contents make the records unequal.
                if (intrinsics != info.intrinsics) {
                    return false;
                }
                if (startIndex == info.startIndex && endIndex == info.endIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an intrinsics hash of 1, start 2 and end 5 give (1 * 31 + 2) * 31 + 5 = 1028.
        return (intrinsics.hashCode() * 31 + startIndex) * 31 + endIndex;
    }

    @Override
    public final String toString() {
        return MathUtils.appendIntAndChar(new StringBuilder("ParagraphIntrinsicInfo(intrinsics=").append(intrinsics)
                .append(", startIndex=").append(startIndex).append(", endIndex="), endIndex, ')');
    }
}

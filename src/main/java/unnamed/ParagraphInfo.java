/*
 * An immutable value that places one paragraph within multi-paragraph text: its layout holder, its
 * character range and line range, and its vertical span. toLocalIndex maps a global offset into
 * the paragraph. equals, hashCode and toString cover all seven fields.
 */
package unnamed;

public final class ParagraphInfo {
   public final TextLayoutHolder paragraph;
   public final int startIndex;
   public final int endIndex;
   public final int startLineIndex;
   public final int endLineIndex;
   public final float top;
   public final float bottom;

   public ParagraphInfo(TextLayoutHolder paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
      this.paragraph = paragraph;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.startLineIndex = startLineIndex;
      this.endLineIndex = endLineIndex;
      this.top = top;
      this.bottom = bottom;
   }

   /**
    * Clamps the offset into startIndex..endIndex, then subtracts startIndex. With start 10 and end
    * 20, offset 25 gives 10, offset 5 gives 0 and offset 14 gives 4.
    */
   public final int toLocalIndex(int offset) {
      int endIndex = this.endIndex;
      int startIndex = this.startIndex;
      return Platform.coerceIn(offset, startIndex, endIndex) - startIndex;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParagraphInfo)) {
         return false;
      } else {
         ParagraphInfo that = (ParagraphInfo)other;
         // Holders are compared by identity. top and bottom use Float.compare, so NaN equals NaN
         // while 0.0 and -0.0 differ.
         if (this.paragraph != that.paragraph) {
            return false;
         } else if (this.startIndex != that.startIndex) {
            return false;
         } else if (this.endIndex != that.endIndex) {
            return false;
         } else if (this.startLineIndex != that.startLineIndex) {
            return false;
         } else if (this.endLineIndex != that.endLineIndex) {
            return false;
         } else if (Float.compare(this.top, that.top) != 0) {
            return false;
         } else {
            return Float.compare(this.bottom, that.bottom) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each int field is folded in with a multiplier of 31; the two floats come last, so the hash
      // agrees with equals.
      int result = ((((this.paragraph.hashCode() * 31 + this.startIndex) * 31 + this.endIndex) * 31 + this.startLineIndex) * 31 + this.endLineIndex) * 31;
      int withTop = HashUtils.hashFloat(this.top, result, 31);
      return Float.floatToIntBits(this.bottom) + withTop;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("ParagraphInfo(paragraph=").append(this.paragraph).append(", startIndex=").append(this.startIndex).append(", endIndex=").append(this.endIndex).append(", startLineIndex=").append(this.startLineIndex).append(", endLineIndex=").append(this.endLineIndex).append(", top=").append(this.top).append(", bottom=");
      return MathUtils.appendFloatAndChar(builder, this.bottom, ')');
   }
}

/*
 * Caches one text layout and decides on each call whether it can be reused, re-wrapped or must be
 * rebuilt. updateDensity must run before the first updateLayout, because layout reads the stored
 * density and null-checks it; a later density change drops both the cached intrinsics and the
 * layout. updateLayout keeps the previous paragraph when only the height changed and the text
 * still fits. It rebuilds intrinsics only when they are missing, the direction changes or the
 * fonts go stale, and otherwise lays the lines out anew. The history field records each call as
 * two bits, and toString reports it along with the density and the current constraints.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import androidx.compose.ui.unit.LayoutDirection;

public final class MultiParagraphLayoutCache {
   public StyledText text;
   public FontResolver fontFamilyResolver;
   public int maxLines;
   public boolean softWrap;
   public int overflow;
   public int overflowLines;
   public List placeholders;
   /**
    * Two bits per event, newest in the lowest bits: 3 for each updateLayout call and 1 for each
    * density change that resets the cache. For example, a layout, then a density reset, then a
    * layout gives binary 110111, which is 55.
    */
   public long history;
   public UnitConverter density;
   /**
    * Packed scale and unit size of the density last accepted, or InlineDensity.UNSPECIFIED when
    * there is none or it was null.
    */
   public long lastDensity;
   public LayoutDirection layoutDirection;
   public TextStyleSpec style;
   public MultiPanelController paragraphIntrinsics;
   public MinLinesConstrainer paragraph;
   public TextLayoutResult textLayoutResult;

   public MultiParagraphLayoutCache(StyledText text, TextStyleSpec style, FontResolver fontFamilyResolver, int maxLines, boolean softWrap, int overflow, int overflowLines, List placeholders) {
      this.text = text;
      this.fontFamilyResolver = fontFamilyResolver;
      this.maxLines = maxLines;
      this.softWrap = softWrap;
      this.overflow = overflow;
      this.overflowLines = overflowLines;
      this.placeholders = placeholders;
      this.lastDensity = InlineDensity.UNSPECIFIED;
      this.style = style;
   }

   public final boolean updateLayout(long constraints, LayoutDirection layoutDirection) {
      this.history = this.history << 2 | 3L;
      if (this.overflowLines > 1) {
         MinLinesConstrainer intrinsics = this.paragraph;
         TextStyleSpec theme = this.style;
         UnitConverter density = this.density;
         density.getClass();
         this.paragraph = CrashReporter.getCachedTextLayout(intrinsics, layoutDirection, theme, density, this.fontFamilyResolver);
         // With overflowLines above 1, the cached paragraph is rebuilt for the current direction,
         // style and density. The constraints then go through coerceMinLines with overflowLines
         // before any of the comparisons below.
         constraints = this.paragraph.coerceMinLines(constraints, this.overflowLines);
      }

      TextLayoutResult old = this.textLayoutResult;
      if (old != null) {
         ParagraphLines oldLines = old.multiParagraph;
         LayoutInput oldInput = old.layoutInput;
         if (!oldLines.paragraph.hasStaleResolvedFonts()) {
            LayoutDirection oldDirection = oldInput.layoutDirection;
            long oldConstraints = oldInput.constraints;
            // the previous layout can be kept when only the available height changed and the text still fits
            if (layoutDirection == oldDirection
                  && (constraints == oldConstraints
                     || PackedConstraints.maxWidth(constraints) == PackedConstraints.maxWidth(oldConstraints)
                        && PackedConstraints.minWidth(constraints) == PackedConstraints.minWidth(oldConstraints)
                        && !(PackedConstraints.maxHeight(constraints) < oldLines.height)
                        && !oldLines.overflowed)) {
               TextLayoutResult current = this.textLayoutResult;
               current.getClass();
               // Identical constraints mean nothing changed, and false is returned. Otherwise the
               // same multiParagraph is wrapped again under the new constraints, with no new line
               // layout.
               if (constraints == current.layoutInput.constraints) {
                  return false;
               }

               current = this.textLayoutResult;
               current.getClass();
               this.textLayoutResult = this.createTextLayoutResult(layoutDirection, constraints, current.multiParagraph);
               return true;
            }
         }
      }

      MultiPanelController intrinsics = this.paragraphIntrinsics;
      // Intrinsics are recreated only when absent, when the direction differs from the last one
      // used, or when their fonts are stale. The style is merged with the direction first.
      if (intrinsics == null || layoutDirection != this.layoutDirection || intrinsics.hasStaleResolvedFonts()) {
         this.layoutDirection = layoutDirection;
         TextStyleSpec resolvedStyle = TextStyles.mergeTextStyles(this.style, layoutDirection);
         UnitConverter density = this.density;
         density.getClass();
         intrinsics = new MultiPanelController(this.text, resolvedStyle, this.placeholders == null ? EmptyList.a : this.placeholders, density, this.fontFamilyResolver);
      }

      this.paragraphIntrinsics = intrinsics;
      long finalConstraints = LayoutUtilsKt.finalConstraints(constraints, this.softWrap, this.maxLines, intrinsics.maxIntrinsicWidth());
      // Line limit passed to ParagraphLines: 1 when softWrap is off and maxLines is 2, 4 or 5, or
      // when overflow is below 1; otherwise overflow itself. For example, softWrap on with
      // overflow 3 gives 3, and overflow 0 gives 1.
      int lineLimit = !this.softWrap && (this.maxLines == 2 || this.maxLines == 4 || this.maxLines == 5) || this.overflow < 1 ? 1 : this.overflow;
      ParagraphLines lines = new ParagraphLines(intrinsics, finalConstraints, lineLimit, this.maxLines);
      // The result stores the constraints as passed in, or as coerced at the top, not
      // finalConstraints, so later reuse checks compare against those.
      this.textLayoutResult = this.createTextLayoutResult(layoutDirection, constraints, lines);
      return true;
   }

   public final void updateDensity(UnitConverter density) {
      UnitConverter previous = this.density;
      long packed;
      if (density != null) {
         int stable = InlineDensity.DEFAULT_TYPE;
         packed = InlineDensity.pack(density.getScale(), density.getUnitSize());
      } else {
         packed = InlineDensity.UNSPECIFIED;
      }

      // The first density is stored without touching the cached intrinsics or layout.
      if (previous == null) {
         this.density = density;
         this.lastDensity = packed;
         return;
      }

      // An equal packed value for a non-null density is a no-op. A null density or a changed value
      // replaces the stored one, appends 1 to history, and clears intrinsics and layout so that
      // the next updateLayout rebuilds from scratch.
      if (density != null && this.lastDensity == packed) {
         return;
      }

      this.density = density;
      this.lastDensity = packed;
      this.history = this.history << 2 | 1L;
      this.paragraphIntrinsics = null;
      this.textLayoutResult = null;
   }

   public final TextLayoutResult createTextLayoutResult(LayoutDirection layoutDirection, long constraints, ParagraphLines result) {
      // Width is the smaller of the paragraph's max intrinsic width and its laid-out width. Width
      // and height go through ceilToInt and are packed width-high, height-low before OffsetMath.d
      // combines them with the constraints; for example, 10 and 3 give (10 << 32) | 3. A null
      // density throws here via requireNonNull.
      float width = Math.min(result.paragraph.maxIntrinsicWidth(), result.width);
      LayoutInput input = new LayoutInput(
              this.text, this.style, this.placeholders != null ? this.placeholders : EmptyList.a, this.overflow, this.softWrap, this.maxLines,
              Objects.requireNonNull(this.density), layoutDirection, this.fontFamilyResolver, constraints
      );
      int intWidth = WeatherUtils.ceilToInt(width);
      int intHeight = WeatherUtils.ceilToInt(result.height);
      long size = (long)intWidth << 32 | (long)intHeight & 4294967295L;
      return new TextLayoutResult(input, result, OffsetMath.d(constraints, size));
   }

   @Override
   public final String toString() {
      String resultText;
      // The result itself is printed only as a placeholder. The constraints come from the result's
      // input, or print as null when there is no result.
      if (this.textLayoutResult != null) {
         resultText = "<TextLayoutResult>";
      } else {
         resultText = "null";
      }

      StringBuilder builder = new StringBuilder("MultiParagraphLayoutCache(textLayoutResult=").append(resultText).append(", lastDensity=")
            .append(InlineDensity.describe(this.lastDensity)).append(", history=").append(this.history).append(", constraints=");
      TextLayoutResult result = this.textLayoutResult;
      if (result != null) {
         LayoutInput input = result.layoutInput;
         if (input != null) {
            long constraints = input.constraints;
            return builder.append(PackedConstraints.toDebugString(constraints)).append(')').toString();
         }
      }

      return builder.append("null").append(')').toString();
   }
}

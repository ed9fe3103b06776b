/*
 * Lays out a sequence of text items one below another and paints them. The constructor walks the
 * item list, giving each item a TextLayoutHolder limited by the lines and height still left. It
 * records each result as a ParagraphInfo with its line range and top and bottom offsets. It then
 * gathers every item's placeholder rectangles, moved down to that item's top, into
 * lineDecorations. paint reads the stored lines to draw them, either through the default path or
 * one item at a time with a shared shader.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ParagraphLines {
   public final MultiPanelController paragraph;
   public final int maxLines;
   public final float width;
   public final float height;
   public final int lineCount;
   public final boolean overflowed;
   public final ArrayList lines;
   public final ArrayList lineDecorations;

   public ParagraphLines(MultiPanelController paragraph, long constraints, int maxLines, int overflow) {
      this.paragraph = paragraph;
      this.maxLines = maxLines;
      // Only zero minimums are accepted; any nonzero minWidth or minHeight is rejected before any
      // layout work is done.
      if (PackedConstraints.minWidth(constraints) != 0 || PackedConstraints.minHeight(constraints) != 0) {
         ComposeChecks.throwIllegalArgument(
            "Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead."
         );
      }

      ArrayList list = new ArrayList<>();
      ArrayList items = (ArrayList) paragraph.fourth;
      int size = items.size();
      int index = 0;
      int lineCount = 0;
      float height = 0.0F;
      boolean overflowed;

      // The loop ends in one of two ways: it runs out of items, which leaves overflowed false, or
      // an item reaches the line limit, which sets overflowed true and skips every later item.
      while (true) {
         if (index >= size) {
            overflowed = false;
            break;
         }

         ParagraphIntrinsicInfo item = (ParagraphIntrinsicInfo) items.get(index);
         PlatformParagraphIntrinsics source = (PlatformParagraphIntrinsics) item.intrinsics;
         int maxWidth = PackedConstraints.maxWidth(constraints);
         int maxHeight;
         // With a bounded height, each item gets only the height that is left, rounded against it
         // and clamped at zero. For example, a max of 100 with 40.3 already used gives 100 -
         // ceil(40.3) = 59.
         if (PackedConstraints.hasBoundedHeight(constraints)) {
            maxHeight = PackedConstraints.maxHeight(constraints) - (int) (float) Math.ceil(height);
            if (maxHeight < 0) {
               maxHeight = 0;
            }
         } else {
            maxHeight = PackedConstraints.maxHeight(constraints);
         }

         long itemConstraints = PackedConstraints.create(0, maxWidth, 0, maxHeight);
         // The line budget shrinks as items are added: each item may use only maxLines minus the
         // lines already taken.
         TextLayoutHolder layout = new TextLayoutHolder(source, this.maxLines - lineCount, overflow, itemConstraints);
         float bottom = layout.getLayoutHeight() + height;
         LineLayout lineLayout = layout.layout;
         int endLine = lineCount + lineLayout.lineCount;
         list.add(new ParagraphInfo(layout, item.startIndex, item.endIndex, lineCount, endLine, height, bottom));
         // Overflow is true when the layout itself exceeded its line budget, or when the budget is
         // used up exactly while more items follow. For example, with maxLines 3, a first item
         // that takes 3 lines and a second item still waiting, the second item is never laid out.
         if (lineLayout.didExceedMaxLines
            || endLine == this.maxLines && index != CollectionUtils2.lastIndex((ArrayList) this.paragraph.fourth)) {
            overflowed = true;
            // The item that triggers overflow still counts toward the totals, so lineCount and
            // height include its lines.
            lineCount = endLine;
            height = bottom;
            break;
         }

         index++;
         lineCount = endLine;
         height = bottom;
      }

      this.height = height;
      this.lineCount = lineCount;
      this.overflowed = overflowed;
      this.lines = list;
      // The width is the constraint's maximum width, not the widest laid-out line.
      this.width = PackedConstraints.maxWidth(constraints);
      ArrayList decorations = new ArrayList<>(this.lines.size());
      int lineTotal = this.lines.size();

      for (int i = 0; i < lineTotal; i++) {
         ParagraphInfo info = (ParagraphInfo) this.lines.get(i);
         // Each placeholder rectangle is shifted down by its item's top, so the rectangles share
         // one coordinate space. Null entries are kept, so positions still match placeholder
         // order.
         List rects = info.paragraph.placeholders;
         ArrayList shifted = new ArrayList<>(rects.size());
         int rectCount = ((Collection) rects).size();

         for (int j = 0; j < rectCount; j++) {
            Rect2 rect = (Rect2) rects.get(j);
            Rect2 moved;
            if (rect != null) {
               float top = info.top;
               long x = Float.floatToRawIntBits(0.0F);
               moved = rect.translate(0.0F, top);
            } else {
               moved = null;
            }

            shifted.add(moved);
         }

         decorations.addAll(shifted);
      }

      // When items were skipped because of overflow, the list is padded with nulls so it is at
      // least as long as paragraph.second.
      if (decorations.size() < ((List) this.paragraph.second).size()) {
         int missing = ((List) this.paragraph.second).size() - decorations.size();
         ArrayList padding = new ArrayList<>(missing);

         for (int i = 0; i < missing; i++) {
            padding.add(null);
         }

         decorations = CollectionUtils.plus(decorations, padding);
      }

      this.lineDecorations = decorations;
   }

   /**
    * The canvas is saved first and restored at the end, so the translations made while painting do
    * not leak to the caller. A single line or a SolidColorBrush uses the default painter.
    */
   public static void paint(ParagraphLines text, RenderCanvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, AnalyticsHolder drawStyle) {
      canvas.save();
      ArrayList items = text.lines;
      if (items.size() <= 1) {
         AnimatableOps.paintDefault(text, canvas, brush, alpha, shadow, decoration, drawStyle);
      } else if (brush instanceof SolidColorBrush) {
         AnimatableOps.paintDefault(text, canvas, brush, alpha, shadow, decoration, drawStyle);
      } else {
         // Any brush that is neither a SolidColorBrush nor a ShaderFill ends in the no-branch
         // throw helper.
         if (!(brush instanceof ShaderFill)) {
            ThrowHelpers.throwNoWhenBranch();
            return;
         }

         int size = items.size();
         int i = 0;
         float maxWidth = 0.0F;
         float totalHeight = 0.0F;

         for (int j = 0; j < size; j++) {
            ParagraphInfo info = (ParagraphInfo) items.get(j);
            totalHeight += info.paragraph.getLayoutHeight();
            maxWidth = Math.max(maxWidth, info.paragraph.getLayoutWidth());
         }

         ShaderFill fill = (ShaderFill) brush;
         Float.floatToRawIntBits(maxWidth);
         Float.floatToRawIntBits(totalHeight);
         Shader shader = fill.shader;
         Matrix matrix = new Matrix();
         shader.getLocalMatrix(matrix);
         int count = items.size();

         // each paragraph is drawn with the shader shifted back by the height already drawn
         for (; i < count; i++) {
            TextLayoutHolder layout = ((ParagraphInfo) items.get(i)).paragraph;
            // Every item is painted with a new ShaderFill built around the same Shader object, so
            // changes to its local matrix carry over to the next item.
            layout.paintWithBrush(canvas, new ShaderFill(shader), alpha, shadow, decoration, drawStyle);
            // The canvas translation adds up item by item. setTranslate replaces the whole local
            // matrix, so the shader offset equals minus the height of the item just drawn only.
            canvas.translate(0.0F, layout.getLayoutHeight());
            matrix.setTranslate(0.0F, -layout.getLayoutHeight());
            shader.setLocalMatrix(matrix);
         }
      }

      canvas.restore();
   }

   /**
    * The valid range is half-open: with lineCount 3, the indices 0, 1 and 2 pass and 3 throws.
    */
   public final void checkLineIndex(int lineIndex) {
      int max = this.lineCount;
      if ((lineIndex >= 0 && lineIndex < max) == false) {
         ComposeChecks.throwIllegalArgument("lineIndex(" + lineIndex + ") is out of bounds [0, " + max + ")");
      }
   }
}

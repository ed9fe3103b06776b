/*
 * A layout layer that puts a measuring modifier around an inner layer. measure() applies the
 * constraints, asks the modifier to measure the wrapped layer, then runs onMeasured. Drawing
 * delegates to the wrapped layer and can add a bounds outline. Placement places this layer, then
 * lays out children with the placement flag passed down. Alignment lines come from the lookahead
 * cache when one exists and are computed otherwise.
 */
package unnamed;

public final class DrawingLayoutWrapper extends LayoutLayer {
    public static final PaintWrapper BOUNDS_PAINT;
    public MeasureHost modifier;
    public RenderWrapper2 lookupNode;

    static {
      PaintWrapper p = Paints.create();
      p.setColorValue(LongFormatter.BLUE);
      p.paint.setStrokeWidth(1.0f);
      p.setPaintStyle(1);
      BOUNDS_PAINT = p;
    }

    public DrawingLayoutWrapper(TreeNode node, MeasureHost modifier) {
      super(node);
      this.modifier = modifier;
      // The lookahead wrapper is created eagerly only when the node has lookahead enabled.
      // ensureLookupNode creates it later on demand.
      this.lookupNode = node.lookupEnabled != null ? new RenderWrapper2(this) : null;
      // A modifier whose node has bit 0x200 in its kindSet is rejected. Checks.fail() is called,
      // and throw null raises a NullPointerException if it returns.
      if ((((ItemKey) modifier).node.kindSet & 0x200) != 0) {
        Checks.fail();
        throw null;
      }
    }

    @Override
    public final void drawContent(RenderCanvas canvas, DrawLayerHandle layer) {
      this.wrapped.draw(canvas, layer);
      HostView host = (HostView) LayoutNodeKt.requireOwner(this.treeNode);
      // The outline is drawn only when the owner shows layout bounds and the modifier changed the
      // size or moved the wrapped layer from offset 0.
      if (host.getShowLayoutBounds()) {
        LayoutLayer virt = this.wrapped;
        if (virt != null) {
          long sq = this.measuredSize;
          long q = virt.measuredSize;
          boolean areEqual = PackedSize2.sameSize(sq, q) && PackedIntPair.equalPacked(virt.position, 0L);
          if (!areEqual) {
            long w = this.measuredSize;
            // The packed size holds the width in the high 32 bits and the height in the low 32
            // bits. The half-pixel inset keeps the 1px stroke inside the bounds: 100x50 gives a
            // rectangle from 0.5,0.5 to 99.5,49.5.
            float width = (int) (w >> 32) - 0.5f;
            float height = (int) (w & 4294967295L) - 0.5f;
            canvas.drawRect(0.5f, 0.5f, width, height, BOUNDS_PAINT);
          }
        }
      }
    }

    @Override
    public final void drawPlacement(long offset, float zIndex, ScopeInitializer layerBlock) {
      this.placeAt(offset, zIndex, layerBlock);
      // The inner layer sees this layer's placement flag only while children are placed, and it is
      // then reset to false.
      if (!this.skipPlacement) {
        this.afterPlace();
        LayoutLayer innerNode = this.wrapped;
        innerNode.placementFlag = this.placementFlag;
        this.getMeasureResult().placeChildren();
        innerNode.placementFlag = false;
      }
    }

    @Override
    public final int getAlignmentLine(ScopeHolder alignmentLine) {
      LookaheadWrapper lookupNode = this.lookupNode;
      if (lookupNode != null) {
        androidx.collection.MutableObjectIntMap map = lookupNode.cache;
        // On a cache miss, Integer.MIN_VALUE is returned as "no line" without falling back to a
        // computed value.
        int idx = map.findKeyIndex(alignmentLine);
        if (idx >= 0) {
          return map.values[idx];
        } else {
          return Integer.MIN_VALUE;
        }
      }
      return AnalyticsHolder.computeAlignment(this, alignmentLine);
    }

    @Override
    public final ItemKey getModifierNode() {
      return ((ItemKey) this.modifier).node;
    }

    public final void setModifier(MeasureHost modifier) {
      // The same check as the constructor, applied only when the new modifier differs from the
      // current one. A rejected modifier is not stored.
      if (!modifier.equals(this.modifier) && (((ItemKey) modifier).node.kindSet & 0x200) != 0) {
        Checks.fail();
        return;
      }
      this.modifier = modifier;
    }

    @Override
    public final LookaheadWrapper getLookupNode() {
      return this.lookupNode;
    }

    @Override
    public final void ensureLookupNode() {
      if (this.lookupNode == null) {
        this.lookupNode = new RenderWrapper2(this);
      }
    }

    @Override
    public final SizedLayout measure(long constraint) {
      this.applyConstraints(constraint);
      this.setMeasureResult(this.modifier.measure(this, this.wrapped, constraint));
      this.onMeasured();
      return this;
    }
}

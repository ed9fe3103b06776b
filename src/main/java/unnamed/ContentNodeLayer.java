/*
 * A layout layer for a tree node's own content. measure resets each child's usage and runs the
 * node's measure policy on the children, and placeAt places this layer and then, unless
 * shallowPlacing is set, the children too. Alignment lines are read by laying out the children,
 * unless a lookahead delegate answers instead. Drawing and hit testing both use the children's
 * draw order: drawing goes front to back, and hit testing goes from the last child to the first.
 * The tail item and the optional lookahead delegate are the only state this layer adds.
 */
package unnamed;

public final class ContentNodeLayer extends NodeLayer {
   /**
    * Returned by getTail. Its aggregateChildKindSet starts at 0 and its layer field points back to
    * this layer.
    */
   public final TailNode modifierNode;
   /**
    * Created at construction only when the owner has a lookahead scope, otherwise on demand by
    * ensureLookaheadLayer. Once set, calculateAlignmentLine hands all its work to it.
    */
   public LookaheadLayer delegate;

   public ContentNodeLayer(UiNode owner) {
      super(owner);
      TailNode node = new TailNode();
      node.aggregateChildKindSet = 0;
      this.modifierNode = node;
      this.modifierNode.layer = this;
      this.delegate = owner.lookaheadScope != null ? new LookaheadLayer(this) : null;
   }

   @Override
   public final ItemKey getTail() {
      return this.modifierNode;
   }

   @Override
   public final LookaheadWrapper getLookaheadWrapper() {
      return this.delegate;
   }

   @Override
   public final void ensureLookaheadLayer() {
      if (this.delegate == null) {
         this.delegate = new LookaheadLayer(this);
      }
   }

   @Override
   public final SizedLayout measure(long constraints) {
      this.setMeasurementConstraints(constraints);
      UiNode node = this.treeNode;
      ObjectArrayList children = node.getChildList();
      Object[] elements = children.array;
      int size = children.size;

      // Every child's usage is set back to NotUsed before the policy below runs, so no usage from
      // an earlier pass is left over.
      for (int i = 0; i < size; ++i) {
         ((UiNode) elements[i]).layoutState.measurePass.usage = PlacementUsage.NotUsed;
      }

      // The policy gets this layer as its scope, the measure pass's measurables and the same
      // constraints. Its result is stored before onMeasured runs, and the layer itself is returned
      // as the sized layout.
      this.setMeasureResult(node.measurePolicy.measure(this, node.layoutState.measurePass.getMeasurables(), constraints));
      this.onMeasured();
      return this;
   }

   @Override
   public final void placeAt(long position, float zIndex, ScopeInitializer layerBlock) {
      this.placeSelf(position, zIndex, layerBlock);
      // With shallowPlacing set only this layer is placed, and the measure pass's onPlaced step is
      // skipped.
      if (!this.shallowPlacing) {
         this.treeNode.layoutState.measurePass.onPlaced();
      }

   }

   @Override
   public final int calculateAlignmentLine(ScopeHolder alignmentLine) {
      // With a delegate, none of the alignment bookkeeping or child layout below takes place.
      LookaheadLayer delegate = this.delegate;
      if (delegate != null) {
         return delegate.calculateAlignmentLine(alignmentLine);
      }

      MeasurePass pass = this.treeNode.layoutState.measurePass;
      AlignmentState alignment = pass.alignment;
      // Records whether the line was read during measuring or during placement, but not while the
      // pass is itself querying lines. A read while Measuring with dirty alignment marks both the
      // layout and the child layout pending.
      if (!pass.queryingLines) {
         if (pass.host.state == NodeLayoutState.Measuring) {
            alignment.usedDuringMeasure = true;
            if (alignment.dirty) {
               pass.pendingLayout = true;
               pass.pendingChildLayout = true;
            }
         } else {
            alignment.usedDuringPlacement = true;
         }
      }

      CoordinatorNode inner = pass.getInnerLayer();
      boolean forAlignment = inner.placingForAlignment;
      // placingForAlignment is forced on only for this layoutChildren call and then set back to
      // its saved value, so an outer caller's setting survives.
      inner.placingForAlignment = true;
      pass.layoutChildren();
      inner.placingForAlignment = forAlignment;
      // A line the children did not provide gives Integer.MIN_VALUE.
      Integer line = (Integer) alignment.lines.get(alignmentLine);
      if (line != null) {
         return line;
      }

      return Integer.MIN_VALUE;
   }

   @Override
   public final void drawContent(RenderCanvas canvas, DrawLayer graphicsLayer) {
      UiNode node = this.treeNode;
      NodeOwner owner = NodeTrees.requireOwner(node);
      ObjectArrayList children = node.getDrawOrderChildren();
      Object[] elements = children.array;
      int size = children.size;

      // Only placed children draw. The list's array is read up to size, because the array may be
      // longer than the list.
      for (int i = 0; i < size; ++i) {
         UiNode child = (UiNode) elements[i];
         if (child.isPlaced()) {
            child.draw(canvas, graphicsLayer);
         }
      }

      if (((HostView) owner).getShowLayoutBounds()) {
         long packedSize = this.packedSize;
         // packedSize holds the width in its high 32 bits and the height in its low 32. For 100 by
         // 40 the outline runs from 0.5,0.5 to 99.5,39.5, so the 1-pixel stroke stays inside the
         // bounds.
         canvas.drawRect(0.5F, 0.5F, (int) (packedSize >> 32) - 0.5F, (int) (packedSize & 0xffffffffL) - 0.5F, strokePaint);
      }
   }

   @Override
   public final void hitTestChild(HitSource hitTestSource, long pointerPosition, HitResult hitTestResult, int hitDepth, boolean isInLayer) {
      int kind = hitTestSource.kind;
      UiNode node = this.treeNode;
      boolean checkChildren;
      // Kind 23 always tests children. Any other kind skips them when the node's props merge
      // descendants.
      switch (kind) {
         case 23:
            checkChildren = true;
            break;
         default:
            SemanticsPropsHolder config = node.props();
            checkChildren = !(config != null && config.mergingDescendants);
            break;
      }

      boolean hit;
      if (checkChildren) {
         if (this.isPointerInBounds(pointerPosition)) {
            hit = true;
         } else if (hitDepth == 1 && (Float.floatToRawIntBits(this.touchTargetDistance(pointerPosition, this.minTouchTargetSize())) & 0x7fffffff) < 2139095040) {
            // the distance is finite, so the pointer lies within the minimum touch target
            hit = true;
            // A pointer outside the bounds that is caught only by the minimum touch target is
            // passed on to the children with isInLayer cleared.
            isInLayer = false;
         } else {
            hit = false;
         }
      } else {
         hit = false;
      }

      if (hit) {
         // Child tests move currentIndex, so it is saved here and restored once all children are
         // done.
         int savedIndex = hitTestResult.currentIndex;
         ObjectArrayList children = node.getDrawOrderChildren();
         Object[] elements = children.array;

         // Goes from the last child in draw order to the first.
         for (int i = children.size - 1; i >= 0; i--) {
            UiNode childNode = (UiNode) elements[i];
            if (childNode.isPlaced()) {
               switch (hitTestSource.kind) {
                  case 23:
                     childNode.hitTestPointerInput(pointerPosition, hitTestResult, hitDepth, isInLayer);
                     break;
                  default:
                     NodeLayers layers = childNode.layers;
                     // Other kinds map the pointer into the child's coordinates and test the
                     // child's outer layer with the fallback source at depth 1.
                     long position = layers.outer.fromParentPosition(pointerPosition);
                     layers.outer.hitTest(NodeLayer.fallbackSource, position, hitTestResult, 1, isInLayer);
                     break;
               }

               long distance = hitTestResult.nearestDistance();
               // A hit with a negative distance that is in the layer and not expanded ends the
               // sibling loop, unless the child intercepts out-of-bounds input. For kinds other
               // than 23, intercepted is always false, so such a hit always ends the loop.
               if (DebugFlags3.distance(distance) < 0.0F && DebugFlags3.isInLayer(distance) && !DebugFlags3.isExpanded(distance)) {
                  boolean intercepted;
                  search: switch (hitTestSource.kind) {
                     case 23: {
                        NodeLayer outer = childNode.layers.outer;
                        // Searches the child's chain for the head of kind 16, then walks its local
                        // descendants, keeping pending branches on an explicit stack.
                        ItemKey head = outer.findHead(NodeKinds.of(16));
                        if (head == null || !head.attached) {
                           intercepted = false;
                           break;
                        }

                        if (!head.node.attached) {
                           StateChecks.fail("visitLocalDescendants called on an unattached node");
                        }

                        ItemKey current = head.node;
                        if ((current.aggregateChildKindSet & 0x10) != 0) {
                           for (; current != null; current = current.child) {
                              if ((current.kindSet & 0x10) != 0) {
                                 ItemKey item = current;
                                 ObjectArrayList2 stack = null;
                                 while (item != null) {
                                    if (item instanceof TrackPlayer) {
                                       if (((TrackPlayer) item).isInterceptingOutOfBounds()) {
                                          // An intercepting node points currentIndex at the last
                                          // entry, and the search goes on to the next sibling.
                                          hitTestResult.currentIndex = hitTestResult.entries.count - 1;
                                          intercepted = true;
                                          break search;
                                       }
                                    } else if ((item.kindSet & 0x10) != 0 && item instanceof LayoutNode2) {
                                       ItemKey part = ((LayoutNode2) item).delegateHead;
                                       int matches = 0;
                                       for (; part != null; part = part.child) {
                                          if ((part.kindSet & 0x10) != 0) {
                                             if (++matches == 1) {
                                                item = part;
                                             } else {
                                                if (stack == null) {
                                                   stack = new ObjectArrayList2(new ItemKey[16]);
                                                }
                                                if (item != null) {
                                                   stack.add(item);
                                                   item = null;
                                                }
                                                stack.add(part);
                                             }
                                          }
                                       }
                                       // A delegating node with exactly one matching delegate
                                       // continues straight into it. With two or more, all of them
                                       // are pushed onto the stack.
                                       if (matches == 1) {
                                          continue;
                                       }
                                    }
                                    // Takes the next pending item from the stack. When the stack
                                    // has nothing left, item is null and the walk of this branch
                                    // ends.
                                    item = IndexChecker.popNode(stack);
                                 }
                              }
                           }
                        }
                        intercepted = false;
                        break;
                     }
                     default:
                        intercepted = false;
                        break;
                  }
                  if (!intercepted) {
                     break;
                  }
               }
            }
         }

         hitTestResult.currentIndex = savedIndex;
      }
   }

   /**
    * A shared red paint with stroke width 1 and paint style 1, used only for the layout-bounds
    * outline in drawContent.
    */
   public static final PaintWrapper strokePaint;

   static {
      PaintWrapper paint = Paints.create();
      paint.setColorValue(LongFormatter.RED);
      paint.paint.setStrokeWidth(1.0F);
      paint.setPaintStyle(1);
      strokePaint = paint;
   }

   /**
    * The position in the root of an offset in this layer (Compose's localToRoot; localToWindow
    * sums up to the root), under the name the drag and drop bounds test uses.
    */
   public final long getBoundsPacked(long offset) {
      return localToWindow(offset);
   }
}

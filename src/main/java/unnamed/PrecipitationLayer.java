/*
 * Draws expanding translucent circles for presses on a Compose node. entries maps each press
 * (Page2) to its Actor3 animation state. addEntry first tells every existing entry to finish, then
 * stores a new entry for the press and launches its animate coroutine. drawEntries paints each
 * stored entry as a circle whose alpha, radius and center come from that entry's animated values.
 * markRemoved finishes a single entry. The table is scanned through its raw keys, values and
 * metadata arrays, eight slots per metadata word.
 */
package unnamed;

public final class PrecipitationLayer extends ComposeBase implements RippleHost {
   /**
    * Keyed by the press object. Entries are added by addEntry and read by drawEntries; markRemoved
    * looks them up but does not remove them.
    */
   public final ChunkArrays entries = new ChunkArrays();

   public PrecipitationLayer(EventChannel precipMan, boolean heightFlatEnabled, float lowAltitude, Cache weatherMan, ConditionalUpdater map) {
      super(precipMan, heightFlatEnabled, lowAltitude, weatherMan, map);
   }

   @Override
   public final void clearEntries() {
      this.entries.clear();
   }

   /**
    * skyColor is not read. precipitation is handed to the new Actor3 unchanged.
    */
   @Override
   public final void addEntry(Page2 fragment, long skyColor, float precipitation) {
      ChunkArrays table = this.entries;
      Object[] keys = table.keys;
      Object[] values = table.values;
      long[] metadata = table.metadata;
      // The last metadata word is not scanned: lastIndex is two below the array length. An empty
      // metadata array skips the scan entirely.
      int lastIndex = metadata.length - 2;
      if (lastIndex >= 0) {
         int groupIndex = 0;

         // Walk the occupied slots of the entry table, eight per metadata word
         while(true) {
            long slot = metadata[groupIndex];
            // Skips a group only when all eight bytes have the high bit set and the low bit clear,
            // so such a group holds no occupied slot.
            if ((-9187201950435737472L & ~slot << 7 & slot) != -9187201950435737472L) {
               // Every group but the last scans 8 slots; the last scans 7. For example, with
               // metadata.length 3, lastIndex is 1, group 0 checks 8 slots and group 1 checks 7.
               int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);

               for(int slotIndex = 0; slotIndex < slotCount; ++slotIndex) {
                  // A control byte below 128 marks an occupied slot. Its index is the group number
                  // times 8 plus the slot position.
                  if ((slot & 255L) < 128L) {
                     int index = (groupIndex << 3) + slotIndex;
                     Object key = keys[index];
                     Actor3 entry = (Actor3)values[index];
                     Page2 entryFragment = (Page2)key;
                     // Setting k and completing i lets each earlier press begin finishing before
                     // the new one is added.
                     entry.k.setValue(true);
                     entry.i.complete(kotlin.Unit.INSTANCE);
                  }

                  slot >>= 8;
               }

               // Only the last group has fewer than 8 slots, so this exits after it.
               if (slotCount != 8) {
                  break;
               }
            }

            if (groupIndex == lastIndex) {
               break;
            }

            ++groupIndex;
         }
      }

      // When B is set, the circle starts at the press position. Otherwise origin stays null and
      // drawEntries later starts it at the scope's center.
      boolean bounded = B;
      PackedOffset origin = null;
      if (bounded) {
         origin = new PackedOffset(fragment.pressPosition);
      }

      Actor3 newEntry = new Actor3(origin, precipitation, bounded);
      this.entries.put(fragment, newEntry);
      // The entry's animate runs in a coroutine on the node's scope; invalidateDraw then requests
      // a frame so the new circle appears.
      CoroutineUtils.launchCoroutine(X(), null, new CoroutineTask(
            (kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) newEntry::animate,
            this, fragment, null, 15), 3);
      invalidateDraw();
   }

   /**
    * Takes its table scan from addEntry, but draws each occupied entry instead of finishing it;
    * the scan returns after the last group.
    */
   @Override
   public final void drawEntries(DrawInput ctx) {
      PaintScope that = ctx.scope;
      this.E.invoke();
      if (0.1F != 0.0F) {
         ChunkArrays table = this.entries;
         Object[] keys = table.keys;
         Object[] values = table.values;
         long[] metadata = table.metadata;
         int lastIndex = metadata.length - 2;
         if (lastIndex >= 0) {
            int groupIndex = 0;

            while(true) {
               long slot = metadata[groupIndex];
               if ((-9187201950435737472L & ~slot << 7 & slot) != -9187201950435737472L) {
                  int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);

                  for(int slotIndex = 0; slotIndex < slotCount; ++slotIndex) {
                     if ((slot & 255L) < 128L) {
                        int index = (groupIndex << 3) + slotIndex;
                        Object key = keys[index];
                        Actor3 entry = (Actor3)values[index];
                        Page2 entryFragment = (Page2)key;
                        // The base color is D.u() at alpha 0.1; each entry's own fade is then
                        // multiplied into it.
                        long baseColor = LongFormatter.copyWithAlpha(this.D.u(), 0.1F);
                        androidx.compose.animation.core.Animatable height = entry.centerProgress;
                        if (entry.d == null) {
                           // The start radius is filled in once per entry, as 0.3 times the larger
                           // canvas side. For example, a 1000×600 canvas gives 300.
                           long scaleTop = ctx.getSize();
                           entry.d = Math.max(PackedSize.getWidth(scaleTop), PackedSize.getHeight(scaleTop)) * 0.3F;
                        }

                        // Missing start and target centers are filled in lazily on the first draw:
                        // the start from the scope's center, the target from the middle of the
                        // canvas size.
                        if (entry.a == null) {
                           entry.a = new PackedOffset(that.getCenter());
                        }

                        if (entry.e == null) {
                           entry.e = new PackedOffset(MemoryUtils.packOffset(PackedSize.getWidth(ctx.getSize()) / 2.0F, PackedSize.getHeight(ctx.getSize()) / 2.0F));
                        }

                        // The fade factor is pinned at 1 while k is set and j is not. Otherwise it
                        // follows f's animated value.
                        float at = entry.k.getValue().booleanValue() && !entry.j.getValue().booleanValue() ? 1.0F : ((Number)entry.f.getValue()).floatValue();
                        Float startRadius = entry.d;
                        float radius = FloatMath.scaleOffset(entry.b, startRadius, ((Number)entry.g.getValue()).floatValue(), startRadius);
                        PackedOffset startOffset = entry.a;
                        // A packed offset holds x as float bits in its high 32 bits and y in its
                        // low 32. The center interpolates each axis from start to target by
                        // centerProgress.
                        float startCoord = Float.intBitsToFloat((int)(startOffset.packedValue >> 32));
                        PackedOffset targetOffset = entry.e;
                        float centerX = FloatMath.scaleOffset(Float.intBitsToFloat((int)(targetOffset.packedValue >> 32)), startCoord, ((Number)height.getValue()).floatValue(), startCoord);
                        PackedOffset startOffsetY = entry.a;
                        startCoord = Float.intBitsToFloat((int)(startOffsetY.packedValue & 4294967295L));
                        PackedOffset targetOffsetY = entry.e;
                        long centerPosition = MemoryUtils.packOffset(centerX, FloatMath.scaleOffset(Float.intBitsToFloat((int)(targetOffsetY.packedValue & 4294967295L)), startCoord, ((Number)height.getValue()).floatValue(), startCoord));
                        // The final alpha is the base alpha times the fade factor. For example,
                        // 0.1 × 0.5 gives 0.05.
                        long color = LongFormatter.copyWithAlpha(baseColor, LongFormatter.alpha(baseColor) * at);
                        // When c is set, the circle is clipped to the canvas bounds. The finally
                        // block restores the renderer and saved state even if drawing throws, so
                        // the clip cannot leak into later drawing.
                        if (entry.c) {
                           float clipWidth = PackedSize.getWidth(ctx.getSize());
                           float clipHeight = PackedSize.getHeight(ctx.getSize());
                           Scissor registry = that.scissor;
                           long prevOffset = registry.saveState();
                           registry.getRenderer().save();

                           try {
                              ((Scissor)((TaggedDispatcher)registry.owner).payload).getRenderer().clipRect(0.0F, 0.0F, clipWidth, clipHeight, 1);
                              CommonHelpers.drawCircleAt(ctx, color, radius, centerPosition, 120);
                           } finally {
                              registry.getRenderer().restore();
                              registry.restoreState(prevOffset);
                           }
                        } else {
                           CommonHelpers.drawCircleAt(ctx, color, radius, centerPosition, 120);
                        }
                     }

                     slot >>= 8;
                  }

                  if (slotCount != 8) {
                     return;
                  }
               }

               if (groupIndex == lastIndex) {
                  break;
               }

               ++groupIndex;
            }
         }
      }

   }

   /** RippleHost: the ripple table the animation task removes its press from when done. */
   @Override
   public final ChunkArrays getRipples() {
      return this.entries;
   }

   /** RippleHost: asks for a redraw (the node's invalidateDraw). */
   @Override
   public final void invalidateDraw() {
      AbstractState.G(this);
   }

   /**
    * Finishes the entry for this press the same way addEntry finishes older ones. An unknown press
    * does nothing.
    */
   @Override
   public final void markRemoved(Page2 fragment) {
      Actor3 entry = (Actor3)this.entries.get(fragment);
      if (entry != null) {
         entry.k.setValue(true);
         entry.i.complete(kotlin.Unit.INSTANCE);
      }
   }
}

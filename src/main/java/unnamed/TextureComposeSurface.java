/*
 * Draws Compose content through a host layer taken from a per-surface view pool. attachComposition
 * creates the pool on first use, rooted at the current LocalView, obtains a layer for this surface
 * and attaches it with the page and scale. drawLayer updates that layer with pivot and size, then
 * draws it on the current canvas. detachComposition clears the field, unlinks the layer from the
 * pool's owner maps and returns it for reuse. onPlace only hides it.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.LinkedHashMap;

public final class TextureComposeSurface extends ComposeBase implements Refreshable {
   public ViewPoolLayout composition;
   public ComposeLayer layer;

   public TextureComposeSurface(EventChannel onContentChange, boolean isSized, float contentScale, Cache cache, ConditionalUpdater needDrawFlag) {
      super(onContentChange, isSized, contentScale, cache, needDrawFlag);
   }

   @Override
   public final void detachComposition() {
      ViewPoolLayout pool = this.composition;
      if (pool != null) {
         // Clearing the field first stops drawLayer from using a layer that is being released.
         this.refresh();
         LayerOwnerMap viewCache = pool.viewCache;
         ComposeLayer hostLayer = (ComposeLayer)viewCache.layersByOwner.get(this);
         if (hostLayer != null) {
            hostLayer.release();
            // Both maps are cleaned so neither the owner nor the layer keeps a stale link, then
            // the layer goes back into recycledViews.
            LinkedHashMap layersByOwner = viewCache.layersByOwner;
            ComposeLayer currentLayer = (ComposeLayer)layersByOwner.get(this);
            if (currentLayer != null) {
               viewCache.ownersByLayer.remove(currentLayer);
            }

            layersByOwner.remove(this);
            pool.recycledViews.add(hostLayer);
         }
      }
   }

   @Override
   public final void attachComposition(Page2 page, long packedDpiScale, float scaleFactor) {
      ViewPoolLayout pool = this.composition;
      // The pool is made once and reused across later attaches.
      if (pool == null) {
         pool = ComposeHost.createPool(ComposeHost.createRoot((View)AnimatableOps.currentValueOf(this, AndroidCompositionLocals_androidKt.getLocalView())));
         this.composition = pool;
      }

      ComposeLayer hostLayer = pool.obtain(this);
      // Scale is rounded to a whole number: 1.5 becomes 2.
      int crispScale = kotlin.math.MathKt.roundToInt(scaleFactor);
      long packedSize = density.packedSize();
      alphaProvider.invoke();
      ComposeLayerClosure invalidateCallback = new ComposeLayerClosure(this, 1);
      hostLayer.attach(page, this.size, packedDpiScale, crispScale, packedSize, 0.1F, invalidateCallback);
      this.layer = hostLayer;
      // Requests a redraw so drawLayer runs with the new layer.
      NodeInvalidation.invalidateDraw(this);
   }

   @Override
   public final void drawLayer(DrawScope drawScope) {
      RenderCanvas canvas = ((PaintScope) drawScope).scissor.getRenderer();
      ComposeLayer hostLayer = this.layer;
      // Nothing is drawn before attach or after refresh cleared the layer.
      if (hostLayer != null) {
         long pivot = this.pivot;
         long packedSize = density.packedSize();
         alphaProvider.invoke();
         hostLayer.update(pivot, packedSize, 0.1F);
         hostLayer.draw(CanvasUtil.canvasOf(canvas));
      }
   }

   @Override
   public final void onPlace(Page2 page) {
      ComposeLayer hostLayer = this.layer;
      if (hostLayer != null) {
         hostLayer.hide();
      }
   }

   @Override
   public final void refresh() {
      this.layer = null;
      NodeInvalidation.invalidateDraw(this);
   }
}

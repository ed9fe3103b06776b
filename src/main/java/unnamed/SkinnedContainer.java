/*
 * Lays out one content child inside padding and keeps a skin display object behind it at child
 * index 0. Changes to the content, base skin or flip, and calls to invalidate, lead to
 * invalidateSkin or scheduleValidation. onActivate then sizes the content, sizes the container
 * around it and applies any pending skin change. The skin shown is either the base or the
 * override, chosen by currentSkin each time applySkin runs. Two listeners tie the container to the
 * content's size signal and to the overlay's storage signal. updateClipState sets the dense
 * property of a highlightable base skin from the world transform and the overlay's count.
 */
package unnamed;

public class SkinnedContainer extends SizedControl {
   public GroupActor baseSkin;
   public ValidatingBox overrideSkin;
   /**
    * The skin actually added as a child; applySkin compares it with currentSkin() to decide
    * whether to swap.
    */
   public DisplayObject currentSkin;
   /**
    * Set by invalidateSkin and cleared by applySkin; onActivate applies the skin only while this
    * flag is set.
    */
   public boolean skinDirty;
   public float paddingBottom;
   public float paddingRight;
   public float paddingTop;
   public float paddingLeft;
   /**
    * True only while onActivate runs.
    */
   public boolean updatingLayout;
   public boolean flipped;
   public SizedControl content;
   public PooledBuffer overlayFill;
   public final String name;
   public final ScreenEventListener2 contentListener;
   public final ScreenEventListener2 overlayListener;
   /**
    * Children are clipped to the container's bounds while set, as LayoutContainer's clipping
    * (WeatherPrecipitationController turns it off for the precipitation chance box).
    */
   public boolean clipping = true;

   public SkinnedContainer(SizedControl content) {
      // The content listener must exist before setContent, which registers it on the new content's
      // size signal.
      this.contentListener = new ScreenEventListener2(this, 1);
      this.setContent(content);
      this.overlayListener = new ScreenEventListener2(this, 0);
      this.name = "RsSkinnedContainer";
   }

   public void onEmptyLayout() {
   }

   public DisplayObject currentSkin() {
      GroupActor base = this.baseSkin;
      // The override skin is used only when the control is focused, it is set and the stage allows it;
      // otherwise the base skin.
      return this.isFocused() && this.overrideSkin != null && this.requireStage().getScaleProvider().focusState.isFocusVisible() ? (DisplayObject)this.overrideSkin : base;
   }

   public final void invalidateSkin() {
      this.skinDirty = true;
      this.scheduleValidation();
   }

   public final void updateClipState() {
      if (this.overlayFill != null && this.baseSkin instanceof HighlightableItem) {
         HighlightableItem item = (HighlightableItem)this.baseSkin;
         if (item.alphaOverride != 0.0F) {
            int limit = this.overlayFill.count;
            boolean dense;
            // The item is dense when count is not -1 and element 5 of _worldTransform plus
            // contentHeight exceeds count. For example, count 100, element 80 and height 30 give
            // 110, so dense. A count of -1 always gives false, and nothing is set while
            // alphaOverride is 0.
            if (limit != -1 && this._worldTransform[5] + this.contentHeight > limit) {
               dense = true;
            } else {
               dense = false;
            }

            item.isDenseProp.setValue(HighlightableItem.PROPERTIES[1], dense);
         }
      }

   }

   public final void setContent(SizedControl newContent) {
      SizedControl previous = this.content;
      // Setting the same object again does nothing. The old content loses the listener and its
      // child slot before the new content gets both, and null clears the content. Validation is
      // rescheduled either way.
      if (previous != newContent) {
         ScreenEventListener2 listener = this.contentListener;
         if (previous != null) {
            previous.sizeSignal.remove(listener);
            this.removeChild(previous);
         }

         this.content = newContent;
         if (newContent != null) {
            this.addChild(newContent);
            newContent.sizeSignal.add(listener);
         }

         this.scheduleValidation();
      }
   }

   public final void setBaseSkin(DisplayObject newSkin) {
      if (this.baseSkin != newSkin) {
         // The skin must be a GroupActor or null, or the cast throws ClassCastException.
         this.baseSkin = (GroupActor)newSkin;
         this.invalidateSkin();
      }
   }

   public final void setOverlay(PooledBuffer overlay) {
      PooledBuffer previous = this.overlayFill;
      // The new overlay must be non-null and its storage a Signal, since the listener is added
      // there without a check. The old overlay's listener is removed only if its storage is set.
      if (previous != overlay) {
         ScreenEventListener2 listener = this.overlayListener;
         if (previous != null) {
            Signal signal = (Signal)previous.storage;
            if (signal != null) {
               signal.remove(listener);
            }
         }

         this.overlayFill = overlay;
         ((Signal)overlay.storage).add(listener);
         this.updateClipState();
      }
   }

   public final void applySkin() {
      this.skinDirty = false;
      DisplayObject skin = this.currentSkin();
      DisplayObject previous = this.currentSkin;
      // A changed skin replaces the old child at index 0, which keeps it under the content, and it
      // receives the current flip state first.
      if (previous != skin) {
         if (previous != null) {
            this.removeChild(previous);
         }

         this.currentSkin = skin;
         if (skin instanceof ToggleDisplay) {
            ((ToggleDisplay)skin).b(this.flipped);
         }

         if (skin != null) {
            this.addChildAt(skin, 0);
         }
      }

   }

   public void setFlipped(boolean flipped) {
      if (this.flipped != flipped) {
         this.flipped = flipped;
         // The flip reaches the current skin at once, and invalidateSkin also makes the next
         // layout run skin selection again.
         DisplayObject skin = this.currentSkin;
         if (skin instanceof ToggleDisplay) {
            skin.getClass();
            ((ToggleDisplay)skin).b(flipped);
         }

         this.invalidateSkin();
      }
   }

   @Override
   public void onActivate() {
      this.updatingLayout = true;
      float explicitWidth;
      if (!Float.isNaN(this.fixedWidth)) {
         explicitWidth = this.fixedWidth;
      } else {
         explicitWidth = Float.NaN;
      }

      float explicitHeight;
      if (!Float.isNaN(this.fixedHeight)) {
         explicitHeight = this.fixedHeight;
      } else {
         explicitHeight = Float.NaN;
      }

      SizedControl content = this.content;
      float layoutWidth;
      if (content != null) {
         if (!Float.isNaN(explicitWidth)) {
            // Fixed sizes minus padding are given to the content. For example, fixedWidth 100 with
            // paddingLeft and paddingRight of 10 gives a content width of 80, and a content width
            // of 80 coming back gives layoutWidth 100. NaN fixed sizes leave the content's own
            // size alone.
            content.setWidth(explicitWidth - (this.paddingLeft + this.paddingRight));
         }

         if (!Float.isNaN(explicitHeight)) {
            content.setHeight(explicitHeight - (this.paddingTop + this.paddingBottom));
         }

         // The content is deactivated before it is placed at the padding offset, and the container
         // then takes the content's size plus padding.
         content.deactivate();
         content.setX(this.paddingLeft);
         content.setY(this.paddingTop);
         layoutWidth = content.contentWidth + this.paddingLeft + this.paddingRight;
         this.applySize(layoutWidth, content.contentHeight + this.paddingTop + this.paddingBottom, false);
      } else {
         // Without content, the hook runs and layoutWidth stays the fixed width, possibly NaN;
         // applySize is not called.
         this.onEmptyLayout();
         layoutWidth = explicitWidth;
      }

      if (this.skinDirty) {
         this.applySkin();
      }

      // in right-to-left mode the skin is shifted left by the laid-out width
      boolean mirrored = this.touchMode && LocaleManager.rtl;

      DisplayObject skin = this.currentSkin;
      if (skin != null) {
         skin.setX(mirrored ? -layoutWidth : 0.0F);
         // The skin is sized to the container's own contentWidth and contentHeight, and a
         // ValidatingBox skin is then revalidated.
         float skinWidth = this.contentWidth;
         float skinHeight = this.contentHeight;
         if (skin instanceof Sizable) {
            ((Sizable)skin).setSize(skinWidth, skinHeight);
         }

         if (skin instanceof ValidatingBox) {
            ((ValidatingBox)skin).revalidate();
         }
      }

      this.updatingLayout = false;
   }

   @Override
   public final void updateWorldTransform() {
      super.updateWorldTransform();
      // The dense state reads the world transform, so it is recomputed after every transform
      // update.
      this.updateClipState();
   }

   @Override
   public String getStyleName() {
      return this.name;
   }

   /** Whether the control shows as selected; a plain container never does (a button can override it). */
   public boolean isSelected() {
      return false;
   }

   @Override
   public final void scheduleValidation() {
      // Validation is passed on to the content, so the content is revalidated along with the
      // container.
      super.scheduleValidation();
      SizedControl content = this.content;
      if (content != null) {
         content.scheduleValidation();
      }
   }

   @Override
   public final void invalidate() {
      // Any invalidation also marks the skin dirty, so skin selection runs on the next layout.
      super.invalidate();
      this.invalidateSkin();
   }
}

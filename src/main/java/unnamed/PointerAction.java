/*
 * Shows and hides a RadarButtonGuide tooltip pointing at the guide's target: id 0 builds and shows
 * it, and any other id tears it down. Both branches test owner.tooltip first, so showing twice or
 * hiding twice does nothing. Showing highlights the target skin and subscribes the owner's
 * onRelease, onPressed, onHover and onTick handlers; hiding undoes each of these before disposing
 * the tooltip.
 */
package unnamed;

public final class PointerAction implements NoArgAction {
   public final int $id;
   public final RadarButtonGuide owner;

   public PointerAction(RadarButtonGuide owner, int id) {
      this.$id = id;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.$id) {
         case 0:
            if (this.owner.tooltip == null) {
               var screen = this.owner.getScope();
               float scale = screen.requireStage().getMetrics().getScale();
               var target = this.owner.getTargetElement();
               ((HighlightableItem) target.currentSkin).startHighlight();
               this.owner.tooltip = new RsTooltip("pointed");
               this.owner.getTooltip().visibleChangeKeys.addOnce(this.owner.onRelease);
               this.owner.getTooltip().setText(this.owner.hintText);
               this.owner.getTooltip().timeoutMs = 10000L;
               // Width limit in stage units, e.g. a scale of 2 allows 2 × 250 = 500.
               this.owner.getTooltip().setMaxWidth(scale * 250.0F);
               RsTooltip tooltip = this.owner.getTooltip();
               tooltip.anchorTarget = target;
               // The target's visibility signal is linked only when the tooltip already has a
               // stage and the target has such a signal.
               if (tooltip.getStage() != null) {
                  Signal onVisibleChange = target.getOnVisibleChange();
                  if (onVisibleChange != null) {
                     onVisibleChange.add(tooltip.visibleListener);
                  }
               }

               RsTooltip shownTooltip = this.owner.getTooltip();
               // Visibility is requested before the tooltip joins the screen, and it is then
               // placed against the target's computed bounds.
               shownTooltip.wantsVisible = true;
               shownTooltip.updateVisibility();
               screen.addChild(this.owner.getTooltip());
               FloatRect bounds = RadarButtonGuide.computeBounds(target);
               this.owner.getTooltip().updatePosition(bounds);
               // From here the guide follows presses on the target, layout passes of the screen
               // and pointer motion on the stage; showing requires a stage, whereas hiding
               // tolerates a missing one.
               target.pressSignal.add(this.owner.onPressed);
               screen.getOnAfterLayout().add(this.owner.onHover);
               screen.requireStage().getInteractionManager().motionDispatcher.add(this.owner.onTick);
            }

            return UnitValue.INSTANCE;
         default:
            if (this.owner.tooltip != null) {
               var screen = this.owner.getScope();
               var target = this.owner.getTargetElement();
               target.pressSignal.remove(this.owner.onPressed);
               ((HighlightableItem) target.currentSkin).stopHighlight();
               screen.getOnAfterLayout().remove(this.owner.onHover);
               Stage stage = screen.getStage();
               // When the stage or its interaction manager is gone, only the onTick removal is
               // skipped.
               if (stage != null) {
                  InteractionManager interactionManager = stage.getInteractionManager();
                  if (interactionManager != null) {
                     interactionManager.motionDispatcher.remove(this.owner.onTick);
                  }
               }

               this.owner.getTooltip().visibleChangeKeys.remove(this.owner.onRelease);
               this.owner.getTooltip().dispose();
               // Clearing the field lets the show branch run again.
               this.owner.tooltip = null;
            }

            return UnitValue.INSTANCE;
      }
   }
}

/*
 * Adds a small badge to a labeled button. doStageAdded builds the badge as a group holding a
 * tinted square and two half-scale icons. updateState chooses which parts show from locked and
 * lockSwitch, and refreshLayout copies the icon container's color transform and the current icon's
 * alpha onto the badge. updateState, refreshLayout and updateCloseIcon all use the badge fields,
 * which are set only in doStageAdded.
 */
package unnamed;

public final class StateIconWidget extends LabeledButton {
   public boolean locked;
   public ObservableValue lockSwitch;
   public GroupActor stateIcon;
   public ScalableDisplayObject lockedIcon;
   public ScalableDisplayObject closeIcon;

   @Override
   public void onReset() {
      ObservableValue lockSwitch = this.lockSwitch;
      if (lockSwitch != null) {
         // Flips the boolean held by lockSwitch; its value is cast to Boolean and unboxed, so it
         // must be a non-null Boolean.
         lockSwitch.setValue(!(Boolean) lockSwitch.value);
      }
   }

   @Override
   public void refreshLayout() {
      super.refreshLayout();
      if (this.isOnStage()) {
         DisplayObject stateIcon = this.stateIcon;
         if (stateIcon != null) {
            DisplayObject iconContainer = this.iconContainer;
            if (iconContainer != null) {
               stateIcon.setColorTransform(iconContainer.getColorTransform());
               DisplayObject currentIcon = this.currentIcon;
               if (currentIcon != null) {
                  this.stateIcon.setAlpha(currentIcon.getAlpha());
                  return;
               }
               // Reached only when the badge and the icon container both exist but currentIcon is
               // null.
               Checks.fail("Required value was null.");
            }
         }
      }
   }

   @Override
   public void doStageAdded() {
      this.stateIcon = new GroupActor();
      ScalableDisplayObject rightArrow = this.requireStage().getUiAtlas().createImage("right-arrow");
      rightArrow.setScale(0.5F);
      this.lockedIcon = rightArrow;
      ScalableDisplayObject minus = this.requireStage().getUiAtlas().createImage("minus");
      minus.setScale(0.5F);
      minus.setVisible(false);
      this.closeIcon = minus;
      float scale = this.requireStage().getUiManager().getScale();
      NodeShape background = new NodeShape();
      background.setSize(10.0F * scale);
      background.setColor(5263440);
      background.setAlpha(0.5F);
      // Offsetting by half the size puts the square at 5·scale on both axes; for example, scale 2
      // gives a size of 20 placed at (10, 10).
      background.setX(background.size / 2.0F);
      background.setY(background.size / 2.0F);
      this.stateIcon.addChild(background);
      this.stateIcon.addChild(this.lockedIcon);
      this.stateIcon.addChild(this.closeIcon);
      this.addChild(this.stateIcon);
      super.doStageAdded();
   }

   @Override
   public void updateState() {
      super.updateState();
      if (!this.isOnStage()) {
         return;
      }
      // Locked alone shows the arrow; a true lockSwitch shows the minus and hides the arrow even
      // when locked; with neither, the whole badge is hidden.
      this.stateIcon.setVisible(this.locked
            || (this.lockSwitch != null && (Boolean) this.lockSwitch.value));
      this.lockedIcon.setVisible(this.locked
            && (this.lockSwitch == null || !(Boolean) this.lockSwitch.value));
      this.closeIcon.setVisible(this.lockSwitch != null && (Boolean) this.lockSwitch.value);
      float scale = this.requireStage().getUiManager().getScale();
      // The badge sits 6·scale from the origin on both axes, for example 12 at scale 2.
      float offset = scale * 6.0F;
      this.stateIcon.setX(offset);
      this.stateIcon.setY(offset);
   }

   public final void updateCloseIcon() {
      this.closeIcon.setVisible(this.lockSwitch != null && (Boolean) this.lockSwitch.value);
   }

   /** Redoes the button's skin and badge on the next validation, after its type or icon changed. */
   public final void refresh() {
      invalidateState();
   }
}

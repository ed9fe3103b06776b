/*
 * Centres a display object's pivot once the object is on the stage. onAddedToStage disconnects a
 * reference to itself from the object's added signal and validates sized or validating objects so
 * their size is current. It then sets the pivot to half the width and height.
 */
package unnamed;

public final class PivotCentering {
   public final Stage stage;
   public final DisplayObject displayObject;
   public final EventDispatcher2 addedListener;
   public long lastUpdateTime;

   public PivotCentering(Stage stage, DisplayObject displayObject) {
      stage.getClass();
      this.stage = stage;
      this.displayObject = displayObject;
      this.addedListener = new EventDispatcher2(this, 13);
   }

   public final void onAddedToStage() {
      DisplayObject displayObject = this.displayObject;
      ActionDispatcher scope = displayObject.getOnAddedToStage();
      FunctionRef callback = new FunctionRef(0, this, PivotCentering.class, "onAddedToStage", "onAddedToStage()V", 0, 14);
      scope.disconnect(callback);
      if (displayObject instanceof SizedControl) {
         ((SizedControl) displayObject).validate();
      } else if (displayObject instanceof ValidatingBox) {
         ((ValidatingBox) displayObject).validate();
      }
      // For example, a 200 × 80 object gets pivot (100, 40).
      displayObject.setPivotX(SizeUtil.widthOf(displayObject) / 2.0F);
      displayObject.setPivotY(SizeUtil.heightOf(displayObject) / 2.0F);
   }
}

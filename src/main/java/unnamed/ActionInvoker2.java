/*
 * Runs one of two scripted steps chosen by the index fixed at construction, ignoring its argument
 * and returning UnitValue.INSTANCE. Index 0 passes the cow scene to the owner's onTargetReady. Any
 * other index turns the grandma actor around, raises the scene's bucket and plays the bucket
 * frame's "full" animation.
 */
package unnamed;

public final class ActionInvoker2 implements Callback2 {
   public final int index;
   public final CowScene target;
   public final GrandmaMilkingScript owner;

   @Override
   public final Object invoke(Object p1) {
      switch (index) {
         case 0: {
            owner.onTargetReady(target);
            return UnitValue.INSTANCE;
         }
         default: {
            ((GrandmaCharacter) owner.getActor()).setDirection(DirectionUtils.flipDirection(((GrandmaCharacter) owner.getActor()).getDirection()));
            target.setBucketUp(true);
            AppleTreeActor bucket = target.bucketFrame;
            // An unset bucket frame ends this step with an exception before any animation plays.
            if (bucket == null) {
               AppUtilsKt.throwUninitialized("bucket");
               throw null;
            }

            SpineGaitActor.playAnimation(bucket, 0, "full", false, false, 0.0F, 0.0F, 120);
            return UnitValue.INSTANCE;
         }
      }
   }

   public ActionInvoker2(GrandmaMilkingScript owner, CowScene target, int index) {
      this.index = index;
      this.owner = owner;
      this.target = target;
   }
}

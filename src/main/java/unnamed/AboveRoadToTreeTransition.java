/*
 * Represents a position in the above-road place at distance 820. The no-argument constructor
 * carries its own transition animation and two targets whose stop conditions differ only in their
 * second argument. The two-argument form leaves the animation to Position.
 */
package unnamed;

public final class AboveRoadToTreeTransition extends Position {
   public final int variant;
   public Object animation;

   public AboveRoadToTreeTransition() {
      super(PlaceType.ABOVE_ROAD, 820.0F);
      this.variant = 0;
      this.animation = new LocationRef("walk/transition/above_road_to_tree", false);
      ArenaTarget first = new ArenaTarget(0.0F);
      first.levelId = PlaceType.ABOVE_ROAD;
      first.stops = new TransitionCondition[]{new TransitionCondition(3, 1)};
      ArenaTarget second = new ArenaTarget(0.0F);
      second.levelId = PlaceType.ABOVE_ROAD;
      second.stops = new TransitionCondition[]{new TransitionCondition(3, 2)};
      this.targets = new ArenaTarget[]{first, second};
   }

   public AboveRoadToTreeTransition(PlaceType locationType, float distance) {
      super(locationType, distance);
      this.variant = 1;
   }

   @Override
   public final LocationRef getAnimation() {
      LocationRef result;
      // The variant field is final and fixed by the constructor. It is 0 for the no-argument form,
      // which returns the stored animation cast to LocationRef, and 1 otherwise.
      switch(this.variant) {
      case 0 -> result = (LocationRef)this.animation;
      default -> result = super.getAnimation();
      }

      return result;
   }
}

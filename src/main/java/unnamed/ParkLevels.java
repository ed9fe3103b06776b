package unnamed;

import java.util.Objects;

public final class ParkLevels {
   public static final Labeled[] sideTypes;
   public static final Labeled[] allTypes;
   public static final Labeled[] roadSideTypes;
   public final WalkTransition backyardLevel;
   public final WalkTransition benchLevel;
   public final WalkTransition treeLevel;
   public final AboveRoadToTreeTransition groundLevel;
   public final AboveRoadToTreeTransition roadLevel;
   public final Position belowRoadLevel;
   public final float levelHeight;
   public final Position[] allLevels;
   public final Lazy levelSource;
   // The span of the levels' depths, from the nearest level's z to the farthest one's.
   public final FloatRange depthRange;
   /** The levels' depth span: top the farthest level's z, bottom the nearest one's. */
   public final DepthBounds bounds;
   /**
    * How far in front of a bound an insect's ground band lies (BugLandscapePart.getTopBound,
    * Butterfly.getSurfaceOffset): one level's height, under the two names the insects read.
    */
   public final float bottomOffset;
   public final float depth;
   /** The level the ground actors take (the dog's skeleton chase, the horse's wander): the ground level. */
   public final LevelInfo info;

   public ParkLevels(NavGraph graph) {
      this.backyardLevel = new WalkTransition(2);
      this.benchLevel = new WalkTransition(0);
      this.treeLevel = new WalkTransition(1);
      this.groundLevel = new AboveRoadToTreeTransition();
      this.roadLevel = new AboveRoadToTreeTransition(PlaceType.ROAD, 730.0F);
      this.belowRoadLevel = new Position(PlaceType.BELOW_ROAD, 660.0F);
      this.levelHeight = 100.0F;
      // Order here sets the search order used by findLevel; every level constructed above must be
      // listed or it can never be found by id.
      this.allLevels = new Position[]{this.backyardLevel, this.benchLevel, this.treeLevel, this.groundLevel, this.roadLevel, this.belowRoadLevel};
      // Built last so the runner sees the fully assigned level fields through this.
      ActionRunner4 runner = new ActionRunner4(this, 14);
      this.levelSource = new Lazy(runner);
      float minZ = Float.MAX_VALUE;
      float maxZ = -Float.MAX_VALUE;
      for (Position level : this.allLevels) {
         minZ = Math.min(minZ, level.z);
         maxZ = Math.max(maxZ, level.z);
      }
      this.depthRange = new FloatRange(minZ, maxZ);
      this.bounds = new DepthBounds(maxZ, minZ);
      this.bottomOffset = this.levelHeight;
      this.depth = this.levelHeight;
      this.info = new LevelInfo(this.groundLevel.id);
   }

   /**
    * Looks up the level whose id equals the given one; on a miss it reports the id through
    * Diagnostics.fail and returns null after that call.
    */
   public final Position requireLevel(Labeled id) {
      Position level = this.findLevel(id);
      if (level != null) {
         return level;
      } else {
         String label = id.getLabel();
         Diagnostics.fail("level not found id=".concat(label));
         return null;
      }
   }

   /**
    * Linear scan of allLevels in declaration order, so the first level with an equal id wins;
    * returns null when none matches.
    */
   public final Position findLevel(Labeled id) {
      Position[] levels = this.allLevels;
      int count = levels.length;

      for(int index = 0; index < count; ++index) {
         Position level = levels[index];
         if (level.id.equals(id)) {
            return level;
         }
      }

      return null;
   }

   /**
    * Rejects PlaceIds.UNDEFINED before searching; a defined id with no matching level fails in
    * Objects.requireNonNull with a NullPointerException.
    */
   public final Position requireDefinedLevel(Labeled id) {
      if (!id.equals(Constants2.UNDEFINED)) {
         Position level = this.findLevel(id);
         Objects.requireNonNull(level);
         return level;
      } else {
         ThrowHelpers.throwIllegalState("id is undef");
         return null;
      }
   }

   static {
      // Side types leave out BELOW_ROAD, while allTypes adds it at the end; roadSideTypes holds
      // only the two road-side types.
      Labeled[] sides = new Labeled[]{PlaceType.BACKYARD, PlaceType.BENCH, PlaceType.TREE, PlaceType.ABOVE_ROAD};
      sideTypes = sides;
      Labeled[] all = new Labeled[]{PlaceType.BACKYARD, PlaceType.BENCH, PlaceType.TREE, PlaceType.ABOVE_ROAD, PlaceType.BELOW_ROAD};
      allTypes = all;
      roadSideTypes = new Labeled[]{PlaceType.ABOVE_ROAD, PlaceType.BELOW_ROAD};
   }
}

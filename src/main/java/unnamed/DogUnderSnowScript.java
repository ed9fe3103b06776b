/*
 * Plays one snow scene for the dog: a standing pose, then one randomly chosen start action and one
 * randomly chosen end action, queued and run in order. The frame name tables are built once in the
 * static block.
 */
package unnamed;

import java.util.Map;

public final class DogUnderSnowScript extends DogScript {
   public static final String[] startFrames;
   public static final String[] endFrames;
   public static final Map keyTimes;

   static {
      String[] starts = new String[4];
      // Indexes 0 to 3 are passed as numbers 1 to 4; the end names below use 1 to 5.
      for (int index = 0; index < 4; index++) {
         starts[index] = StringUtil.numbered(index + 1, "scene/snow/start_");
      }
      startFrames = starts;

      String[] ends = new String[5];
      for (int index = 0; index < 5; index++) {
         ends[index] = StringUtil.numbered(index + 1, "scene/snow/end_");
      }
      endFrames = ends;

      String firstEnd = endFrames[0];
      Float firstTime = 4796.5F;
      ObjectPair2 first = new ObjectPair2(firstEnd, firstTime);
      String lastEnd = endFrames[4];
      Float lastTime = 5408.7F;
      // Only the first and last end names get entries in keyTimes.
      keyTimes = MapFactory.mapOf(first, new ObjectPair2(lastEnd, lastTime));
   }

   public DogUnderSnowScript() {
      super("ScriptDogUnderSnow");
   }

   @Override
   public final void onStartRequest() {
      this.goTo(CatPose.STAND);
      DefaultRandom random = RandomSource2.DEFAULT_INSTANCE;
      String start = (String) ArrayUtil2.randomElement(startFrames);
      ScriptArenaActor.runAction(this, start);
      String end = (String) ArrayUtil2.randomElement(endFrames);
      ScriptArenaActor.runAction(this, end);
      // The callback is given the chosen end name, so it refers to the same end that was queued.
      this.submitCallback(new ScriptCallback(9, this, end));
      this.runQueue();
   }
}

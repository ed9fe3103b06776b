/*
 * Starting creates a RandomSoundsScript on the cow actor with its skin names, a 30000 ms interval
 * and volume 2. Disposing finishes that script, so start must run before dispose.
 */
package unnamed;

public final class WalkThroughScreen extends WalkThroughScene {
   public RandomSoundsScript walkScript;

   public WalkThroughScreen() {
      super("walk");
      id = "ScriptCowWalkThrough";
   }

   @Override
   public void onDispose() {
      this.walkScript.finish();
   }

   @Override
   public void onStartRequest() {
      CowActor actor = (CowActor) this.getActor();
      String[] skinNames = CowActor.SKIN_NAMES;
      TimeStamp interval = new TimeStamp(30000L);
      RandomSoundsScript script = new RandomSoundsScript(actor, skinNames, interval);
      this.walkScript = script;
      script.volume = 2.0F;
      script.start();
   }
}

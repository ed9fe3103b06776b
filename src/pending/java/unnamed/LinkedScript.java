package unnamed;

public final class LinkedScript extends ActorScript {
   public final ScriptModel model;
   public final Actor scene;

   /**
    * Fields are set before the super call so they exist if the parent constructor calls back.
    */
   public LinkedScript(Actor scene, ScriptModel model) {
      this.scene = scene;
      this.model = model;
      super(scene);
   }

   @Override
   public final void doStart() {
      // Starts the landscape object script for the model target without a finish callback.
      this.runScript(new LandscapeObjectScript(this.model.target, this.scene), null);
   }
}

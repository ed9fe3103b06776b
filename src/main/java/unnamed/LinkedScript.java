/*
 * Script that, when started, runs a landscape object script on the stored scene actor for the
 * model's layout, with no completion callback.
 */
package unnamed;

public final class LinkedScript extends ActorScript {
   public final SortedNodeLink model;
   public final Actor scene;

   public LinkedScript(Actor scene, SortedNodeLink model) {
      super(scene);
      this.scene = scene;
      this.model = model;
   }

   @Override
   public final void onStartRequest() {
      this.runScript(new LandscapeObjectScript(this.model.layout, this.scene), null);
   }
}

/*
 * One animation step of the grandpa fishing scene, in two modes picked by kind. Kind 0 plays a
 * named mermaid animation on the scene's fishing controller. On resume it puts the controller on
 * stage, places it relative to the actor and starts the Spine animation with an event listener; on
 * start it clears the controller's track 0. Kind 1 is the "fishing/summer/start" step, reported as
 * "startFishing". On finishing it sets scene state 2 and installs a SpineEventHandler as the start
 * callback.
 */
package unnamed;

public final class MermaidAnimationTask extends CrouchIdleAnimation {
   public final int kind;
   public final String animationName2;
   public final GrandpaFishingScene scene;

   public MermaidAnimationTask(GrandpaFishingScene scene, String name) {
      // The actor's name decides the path. For an actor named "grandpa", "appear" becomes
      // "fishing/summer/mermaid/appear"; any other actor uses the bare name.
      super(
         Checks.equalsNullSafe(((Player)scene.getActor()).getName(), "grandpa") ? "fishing/summer/mermaid/".concat(name) : name, 6
      );
      this.kind = 0;
      this.scene = scene;
      // The bare name is kept so that onResume can match it against "appear", "greeting" and
      // "start".
      this.animationName2 = name;
   }

   public MermaidAnimationTask(GrandpaFishingScene scene) {
      super("fishing/summer/start", 6);
      this.kind = 1;
      this.scene = scene;
      this.animationName2 = "startFishing";
   }

   @Override
   public void onStart() {
      switch (this.kind) {
         case 0:
            if (this.scene.getFishingController().isOnStage()) {
               this.scene.getFishingController().clearTrack(0);
            }

            return;
         default:
      }
   }

   @Override
   public String getAnimationName() {
      switch (this.kind) {
         case 0:
            return super.getAnimationName();
         default:
            return this.animationName2;
      }
   }

   @Override
   public void onFinishing() {
      switch (this.kind) {
         case 0:
            super.onFinishing();
            return;
         default:
            this.scene.setState(2);
            this.onStartCallback = new SpineEventHandler(this, this.scene, 0);
            super.onFinishing();
      }
   }

   @Override
   public void onResume() {
      switch (this.kind) {
         case 0:
            if (!this.scene.getFishingController().isOnStage()) {
               this.scene.getFishingController().landscapeHost.getContainer().addChild(this.scene.getFishingController());
            }

            // Names other than these three leave the controller where it was.
            switch (this.animationName2) {
               case "appear":
                  this.scene
                     .getFishingController()
                     .setWorldPositionXZ(((Player)this.scene.getActor()).getWorldPositionXZ().plus(GrandpaFishingScene.NEAR_POINT));
                  break;
               case "greeting":
                  this.scene
                     .getFishingController()
                     .setWorldPositionXZ(((Player)this.scene.getActor()).getWorldPositionXZ().plus(GrandpaFishingScene.FAR_POINT));
                  break;
               case "start":
                  this.scene
                     .getFishingController()
                     .setWorldPositionXZ(((Player)this.scene.getActor()).getWorldPositionXZ().plus(GrandpaFishingScene.MID_POINT));
            }

            SpineGaitActor.playAnimationDefault(
                  this.scene.getFishingController(),
                  Checks.equalsNullSafe(this.scene.getFishingController().getName(), "grandpa")
                     ? "fishing/summer/mermaid/".concat(this.animationName2)
                     : this.animationName2,
                  false,
                  30
               )
               .getOnEvent()
               .addListener(new DispatchingLambda(17, this.scene, this));
            return;
         default:
      }
   }
}

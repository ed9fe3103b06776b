/*
 * Grandma script step that walks to a gift actor, plays the gift-opening crouch animation with
 * callbacks for its start and its events, waits one second and finishes. onStartRequest queues
 * these in order.
 */
package unnamed;

public final class GrandmaUnwrapGiftStep extends ExitEvent {
   public final GiftLandscapeActor character;
   public static final String[] softClapSounds;

   public GrandmaUnwrapGiftStep(GiftLandscapeActor character) {
      super("grandma_unwrap_gift");
      this.character = character;
   }

   @Override
   public final boolean isStaticTrack(String event) {
      return false;
   }

   @Override
   public final void onStartRequest() {
      var ch = this.character;
      float xo = ch.getWorldX();
      // Target x is 25.3 units against the gift's facing side, scaled by the grandma. Facing sign
      // 1 at x 100 with scale 2 gives 49.4; z is one unit past the gift.
      float offset = ch.getDirectionSign() * -25.3F;
      float xa = ((GrandmaCharacter)this.getActor()).getScale() * offset + xo;
      float za = ch.getWorldZ() + 1.0F;
      Vector2 xz = new Vector2(xa, za);
      this.runCommand(new CommandGo(xz), null);
      this.addAction(new GrandmaUnwrapGiftCallback(this, 0));
      CrouchIdleAnimation phaseAnimation = new CrouchIdleAnimation("gift/open_phone", 6);
      phaseAnimation.onStartCallback = new GrandmaUnwrapGiftCallback(this, 1);
      phaseAnimation.onEventCallback = new GrandmaUnwrapGiftCallback(this, 2);
      this.addCommand(phaseAnimation, null);
      this.delay(1000L);
      this.finish();
   }

   static {
      // Clip names village/soft_clap_1 through village/soft_clap_5.
      var sounds = new String[5];

      for(int i = 0; i < 5; ++i) {
         sounds[i] = "village/soft_clap_" + (i + 1);
      }

      softClapSounds = sounds;
   }
}

/*
 * Base for Spine animation event callbacks; its stored renderer hash becomes the rendererHash of
 * the state object that Companion.onEvent delivers.
 */
package rs.lib.mp.spine;

public abstract class SpineAnimationStateListener {
   private final int rendererHash;

   public SpineAnimationStateListener(int rendererHash) {
      this.rendererHash = rendererHash;
   }

   public final int getRendererHash() {
      return this.rendererHash;
   }

   public abstract void onEvent(SpineAnimationState state, int type, String animationName);
}

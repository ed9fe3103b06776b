/*
 * An animation for a player that plays the "run" track with the "default" skin at a time scale of
 * 2.
 */
package unnamed;

final public class RunAnimation extends SpriteMotion {
    public RunAnimation(Player level) {
        super(level, "run");
        this.trackName = "run";
        this.skinName = "default";
        this.timeScale = 2.0F;
    }
}

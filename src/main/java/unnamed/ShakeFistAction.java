/*
 * Mini-scene effect playing the shake-one's-fist animation for its owner. describe() returns
 * "fist".
 */
package unnamed;

public final class ShakeFistAction extends MiniSceneEffect {

    public final String key;

    public ShakeFistAction(GrandpaSingleAction owner) {
        super(owner, "mini_scene/shake_ones_fist", "shake one's fist");
        this.key = "fist";
    }

    @Override
    public final String describe() {
        return this.key;
    }
}

/*
 * Mini-scene in which the grandpa goes out with a gun, played from the given action; describe
 * reports the weapon type "gun".
 */
package unnamed;

public final class GunScene extends MiniSceneEffect {

    public final String weaponType;

    public GunScene(GrandpaSingleAction effect) {
        super(effect, "mini_scene/go_out_with_a_gun", "go out with a gun");

        this.weaponType = "gun";
    }

    @Override
    public final String describe() {
        return weaponType;
    }
}

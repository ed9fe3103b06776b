/*
 * A landscape part built from house_mc, with a lantern child that holds a Gate. While attached, it
 * listens to the context's onChange through tiltListener and derives swayAmount from the signed
 * wind speed.
 */
package unnamed;

public final class HouseWithLantern extends LandscapePart {
    public float swayAmount;
    public final ClickHandler tiltListener = new ClickHandler(this, 6);

    public HouseWithLantern() {
        super("house_mc", 2);

        LandscapePart lanternScript = new LanternScript("lantern1_mc", 2);
        lanternScript.addChild2(new Gate("body_mc", 400.0F));
        this.addChild2(lanternScript);
    }

    @Override
    public final void onStartShallow() {
    }

    @Override
    public final void onAttachShallow() {
        // Computes the sway once on attach, so the value is current before any change event
        // arrives.
        this.updateSway();
        getContext().onChange.add(tiltListener);
    }

    @Override
    public final void onDetachHook() {
        getContext().onChange.remove(tiltListener);
    }

    public final void updateSway() {
        float speed = getContext().signedWindSpeed();
        // Clamps speed to the range -8 to 8. swayAmount is then |speed| * 3 * speed, which keeps
        // the wind's sign: a speed of 4 gives 48, and -10 is clamped to -8 and gives -192.
        speed = Math.abs(speed) > 8.0F ? (speed > 0.0F ? 8.0F : -8.0F) : speed;
        float force = 3.0F * speed;
        this.swayAmount = Math.abs(speed) * force;
    }
}

/*
 * Configures one landscape part whose behaviour is picked by the integer variant passed at
 * construction. Each overridden hook switches on it and falls back to the LandscapePart default or
 * does nothing. Most attach-time variants fetch eggs by index from the context's EggHuntModel.
 * They insert EggView children, scaled by the view's scaleFactor, into named containers of the
 * part's display tree. Variants 22 and 23 tint a lantern and show its light only while the light
 * rig is dark, repeating this on updates that change light. Variant 21 attaches, detaches and
 * disposes its children without the base implementation, and variant 13 adds a balloon spawner
 * when it starts.
 */
package unnamed;

import java.util.ArrayList;

import yo.lib.mp.model.landscape.eggHunt.Egg;
import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;

public final class EggHuntDecoration extends LandscapePart {
    public static final float[] heights;
    public static final double[] delays;
    /**
     * Set once in the constructor; selects the branch each hook below takes, and values with no
     * case get the base behaviour or nothing.
     */
    public final int variant;
    public static final float[] thresholds;
    /**
     * Read by addStone at index number - 1, so stone numbers run from 1 to 9.
     */
    public static final float[] stoneWidths;
    public static final String[] lampNames;
    public static final String[] houseNames;
    public static final String[] treeNames;
    public static final double[] priceLevels;
    public static final float[] bonusLevels;
    public static final float[] rewardLevels;
    public static final float[] spawnLevels;
    public static final float[] offsets;

    public EggHuntDecoration(String name, int specific, int variant) {
        super(name, specific);
        this.variant = variant;
    }

    static {
        heights = new float[]{20f, 50f, 100f, 150f, 150f, 50f, 100f, 200f, 200f, 200f, 200f};
        delays = new double[]{1.2E3, 1000, 1000, 1000, 900, 700, 700, 500, 600, 500};
        thresholds = new float[]{3000, 9000, 15000, 20000};
        stoneWidths = new float[]{10, 30, 20, 20, 30, 30, 30, 10, 30};
        lampNames = new String[]{"GarlandLamps", "GarlandHouse3"};
        houseNames = new String[]{"GarlandHouse2", "GarlandFineFood"};
        treeNames = new String[]{"GarlandTree4", "GarlandTree5"};
        priceLevels = new double[]{2500, 4000, 6000, 12000};
        bonusLevels = new float[]{(float) 8000, (float) 15000};
        rewardLevels = new float[]{1000, 2000, 5000, 7000, 1e4f};
        spawnLevels = new float[]{750, 1500, 3000, 5000, 7000};
        offsets = new float[]{0, 20f, 0, 100f, 100f, 100f, 100f, 100f};
    }

    private final void beforeAttach() {
    }

    private final void afterAttach() {
    }

    private final void beforeDetach() {
    }

    private final void afterDetach() {
    }

    private final void beforeStart() {
    }

    private final void afterStart() {
    }

    private final void beforeDispose() {
    }

    private final void afterDispose() {
    }

    private final void beforeLandscapeUpdate() {
    }

    @Override
    
    public void onLandscapeUpdate(WeatherChangeFlags event) {
        int current = this.variant;
        switch (current) {
            case 22: {
                // Only full updates or light changes retint the lantern; other weather changes
                // leave it as it is.
                if (event.allChanged || event.lightChanged) {
                    this.placeLantern();
                }
                break;
            }
            case 23: {
                if (event.allChanged || event.lightChanged) {
                    this.placeLanternIfPresent();
                }
            }
            default:
        }

    }

    @Override
    public void updatePosition() {
        int current = this.variant;
        switch (current) {
            // Variant 20 keeps its current position and skips the base positioning.
            case 20: {
                break;
            }
            default: {
                super.updatePosition();
            }
        }

    }

    @Override
    public void onStartShallow() {
        int current = this.variant;
        switch (current) {
            case 13: {
                BalloonSpawnerScene balloons = new BalloonSpawnerScene("balloons_mc", "kupchino_mc");
                // The wind scales with the view: a scaleFactor of 2 gives 1592.
                balloons.setWind(this.getView().scaleFactor * (float) 796);
                this.addChild(balloons);
            }
            default:
        }
    }


    public void placeLantern() {
        // Unlike placeLanternIfPresent, this path makes no null checks on the looked-up children
        // and tints at a fixed distance of 200 rather than the part's own distance.
        boolean isNight = this.getContext().lightRig.isDark();
        DisplayObject body = this.getContainer().getChildByName("body_mc");
        DisplayObject light = this.getContainer().getChildByName("light_mc");
        this.applyTint((float) 200, body, "ground");
        // The light is hidden in daylight and tinted only when shown.
        light.setVisible(isNight);
        if (isNight) {
            this.applyTint((float) 200, light, "light");
        }

    }


    public void placeLanternIfPresent() {
        boolean isNight = this.getContext().lightRig.isDark();
        DisplayObject light = this.getContainer().getChildByNameOrNull("light_mc");
        DisplayObject body = this.getContainer().getChildByNameOrNull("body_mc");
        // Without a body nothing is tinted or toggled; the error is logged with the part path and
        // the method ends.
        if (body == null) {
            DebugLog.logError("Lantern body missing, path=", this.path);
        } else {
            this.applyTint(this.getDistance(), body, "ground");
            // A missing light is allowed; the body has already been tinted by then.
            if (light != null) {
                light.setVisible(isNight);
                if (isNight) {
                    this.applyTint(this.getDistance(), light, "light");
                }

            }
        }
    }

    @Override
    
    public void attach() {
        int current = this.variant;
        switch (current) {
            // Variant 21 marks itself started as well as attached and attaches its children
            // itself, bypassing the base attach entirely.
            case 21: {
                this.started = true;
                this.attached = true;
                this.attachChildren();
                return;
            }
            default:
                super.attach();
        }
    }

    @Override
    public void detach() {
        int current = this.variant;
        switch (current) {
            // The mirror of attach for variant 21: both flags are cleared and the children are
            // detached directly.
            case 21: {
                this.started = false;
                this.attached = false;
                this.detachChildren();
                return;
            }
            default:
                super.detach();
        }
    }

    @Override
    public void dispose2() {
        int current = this.variant;
        switch (current) {
            case 21: {
                // each child removes itself from the list when disposed
                while (this.children.size() != 0) {
                    Object first = this.children.get(0);
                    // getClass throws NullPointerException on a null entry before the cast.
                    first.getClass();
                    BaseScene child = (BaseScene) first;
                    child.dispose2();
                }

                // After the loop a new empty list replaces the old one, so later children are
                // added to a fresh collection.
                this.children = new ArrayList<>();
                return;
            }
            default:
                super.dispose2();
        }
    }

    @Override
    
    public void onAttachShallow() {
        int current = this.variant;
        switch (current) {
            // Variant 10 puts egg 3 into beacon1 at (1020, 340), at 0.6 of the view scale,
            // inserted at child index 0.
            case 10: {
                EggHuntModel eggHunt = this.getContext().eggHunt;
                float scale = this.getView().scaleFactor;
                DisplayObject beaconObject = this.getContainer().getChildByName("beacon1");
                // getClass makes a missing child fail with NullPointerException before the cast to
                // GroupActor; the other variants use the same check.
                beaconObject.getClass();
                GroupActor beacon = (GroupActor) beaconObject;
                Egg egg = eggHunt.getEgg(3);
                EggView eggView = new EggView(egg, this.getView());
                eggView.placeAt(beacon, (float) 1020, (float) 340);
                eggView.setScale(0.6F * scale);
                eggView.setDistanceMeters(50.0F);
                beacon.addChildAt(eggView, 0);
                break;
            }
            // Variant 11 places two eggs at 0.65 of the view scale and 245 m. Egg 11 goes into
            // streetLife at the shadow's child index. Egg 12 goes into secondLine at the index of
            // second_line_house_2.
            case 11: {
                EggHuntModel eggHunt = this.getContext().eggHunt;
                float scale = this.getView().scaleFactor;
                DisplayObject streetLifeObject = this.getContainer().getChildByName("streetLife");
                streetLifeObject.getClass();
                GroupActor streetLife = (GroupActor) streetLifeObject;
                DisplayObject shadow = streetLife.getChildByNameOrNull("shadow");
                // The shadow is looked up with the OrNull variant, and the egg is inserted at
                // whatever index indexOf reports for it.
                int shadowIndex = ListUtils.indexOf(streetLife.getChildren(), shadow);
                Egg egg = eggHunt.getEgg(11);
                EggView eggView = new EggView(egg, this.getView());
                eggView.placeAt(streetLife, 870.35F, 578.69995F);
                float eggScale = scale * 0.65F;
                eggView.setScale(eggScale);
                // -1.5707964 is -π/2, a quarter turn the opposite way to variant 14's first egg.
                eggView.setRotation(-1.5707964F);
                eggView.setDistanceMeters(245.0F);
                streetLife.addChildAt(eggView, shadowIndex);
                DisplayObject secondLineObject = this.getContainer().getChildByName("secondLine");
                secondLineObject.getClass();
                GroupActor secondLine = (GroupActor) secondLineObject;
                DisplayObject house = secondLine.getChildByNameOrNull("second_line_house_2");
                int houseIndex = ListUtils.indexOf(secondLine.getChildren(), house);
                Egg secondEgg = eggHunt.getEgg(12);
                EggView secondEggView = new EggView(secondEgg, this.getView());
                secondEggView.setName("egg2");
                // The position is given relative to streetLife, while the view itself is inserted
                // into secondLine below.
                secondEggView.placeAt(streetLife, 685.15F, 426.40002F);
                secondEggView.setScale(eggScale);
                secondEggView.setDistanceMeters(245.0F);
                secondLine.addChildAt(secondEggView, houseIndex);
                break;
            }
            // Variant 14 appends two eggs to ground_mc at 0.65 of the view scale. Egg 0 sits at
            // (478.4, 663.65), turned +π/2, at 40 m. Egg 1 sits unrotated at (580, 620), at 1000
            // m.
            case 14: {
                DisplayObject groundObject = this.getContainer().getChildByName("ground_mc");
                groundObject.getClass();
                GroupActor ground = (GroupActor) groundObject;
                EggHuntModel eggHunt = this.getContext().eggHunt;
                float scale = this.getView().scaleFactor;
                Egg egg = eggHunt.getEgg(0);
                EggView eggView = new EggView(egg, this.getView());
                eggView.placeAt(ground, 478.4F, 663.65F);
                float eggScale = scale * 0.65F;
                eggView.setScale(eggScale);
                eggView.setRotation(1.5707964F);
                eggView.setDistanceMeters(40.0F);
                ground.addChild(eggView);
                Egg secondEgg = eggHunt.getEgg(1);
                EggView secondEggView = new EggView(secondEgg, this.getView());
                secondEggView.placeAt(ground, (float) 580, (float) 620);
                secondEggView.setScale(eggScale);
                secondEggView.setRotation(0.0F);
                secondEggView.setDistanceMeters((float) 1000);
                ground.addChild(secondEggView);
                break;
            }
            case 15: {
                break;
            }
            // Variant 20 renames its display object to the part name and fires needsRedraw; a null
            // dob goes to Preconditions2.fail instead.
            case 20: {
                DisplayObject dob = this.dob;
                if (dob != null) {
                    dob.setName(this.name);
                    this.getView().needsRedraw.fireEmpty();
                } else {
                    Preconditions2.fail("Required value was null.");
                }
                break;
            }
            // The lantern variants tint once on attach; onLandscapeUpdate repeats this when light
            // changes.
            case 22: {
                this.placeLantern();
                break;
            }
            case 23: {
                this.placeLanternIfPresent();
                break;
            }
            // Variant 27 appends egg 4 to rightWaterStones_mc at (482, 865.95), at 0.95 of the
            // view scale and 200 m.
            case 27: {
                EggHuntModel eggHunt = this.getContext().eggHunt;
                float scale = this.getView().scaleFactor;
                DisplayObject stonesObject = this.getContainer().getChildByName("rightWaterStones_mc");
                stonesObject.getClass();
                GroupActor stones = (GroupActor) stonesObject;
                Egg egg = eggHunt.getEgg(4);
                EggView eggView = new EggView(egg, this.getView());
                eggView.placeAt(stones, 482.0F, 865.95F);
                eggView.setScale(0.95F * scale);
                eggView.setDistanceMeters((float) 200);
                stones.addChild(eggView);
                break;
            }
            // Variant 29 reaches its ground through the nested path frontLand_mc/ground_mc and
            // inserts egg 2 at index 0, at 200 m.
            case 29: {
                EggHuntModel eggHunt = this.getContext().eggHunt;
                float scale = this.getView().scaleFactor;
                DisplayObject groundObject = DisplayUtils.findByPath(this.getContainer(), "frontLand_mc/ground_mc");
                groundObject.getClass();
                GroupActor ground = (GroupActor) groundObject;
                Egg egg = eggHunt.getEgg(2);
                EggView eggView = new EggView(egg, this.getView());
                eggView.placeAt(ground, 663.7F, 451.34998F);
                eggView.setScale(scale * 0.65F);
                eggView.setRotation(0.0F);
                eggView.setDistanceMeters((float) 200);
                ground.addChildAt(eggView, 0);
            }
            default:
        }
    }

    @Override
    public void onDetachHook() {
        int current = this.variant;
        switch (current) {
            default:
        }

    }


    /**
     * Adds a Gate child named from the stone number, with a width from stoneWidths and the given
     * parallax distance. Number 1 gets width 10 and number 2 gets 30; a number outside 1 to 9
     * throws ArrayIndexOutOfBoundsException.
     */
    public void addStone(float parallax, int number) {
        float width = stoneWidths[number - 1];
        String stoneName = StringConcat.concatInt(number, "stone", "_mc");
        BaseScene stone = new Gate(stoneName, width);
        stone.setParallaxDistance(parallax);
        this.addChild(stone);
    }
}

/*
 * Sets up a vehicle actor from the "HippobusSymbol" sprite with random body colors and, when
 * flowersEnabled is set before the actor is added, a row of randomly varied flower sprites. The
 * constructor picks colors, doAdded builds the flowers into flowerViews, updateColorTransforms
 * tints them like the body, and applyDefaultSound swaps in a flower sound.
 */
package unnamed;

import java.util.ArrayList;

public final class HippobusSymbolView extends VehicleActor {
    public static final int[] flowerColors = new int[]{14930368, 13877153, 10013927, 10014130};
    public static final int[] hippoColors = new int[]{5956604, 6918590, 10013927, 16548994, 15293532, 9817449, 16109202};
    public static final int[] petalColors = new int[]{10542062, 10542062, 12632031, 16566309, 15778755, 16572453};
    public static final int[] leafColors = new int[]{12632031, 16775622, 16566309, 10542062, 15778755, 16771372, 13560551, 16777215, 16777215};
    /**
     * Five flower anchor points in unscaled vehicle space; x and y give the position and z is the
     * sprite scale for that flower.
     */
    public static final MixedVector[] flowerLayout = new MixedVector[]{new MixedVector(-44.0f, -37.0f, 0.75f, 0), new MixedVector(-12.0f, -35.0f, 1.0f, 0), new MixedVector(19.0f, -34.0f, 0.65f, 0), new MixedVector(48.0f, -41.0f, 0.65f, 0), new MixedVector(72.0f, -31.0f, 0.57f, 0)};
    public static final String[] flowerVariantNames = new String[]{"HippoFlower", "HippoPacific", "HippoHeart"};
    /**
     * Parallel to flowerVariantNames and summing to 1.2, so HippoFlower is picked about 83% of the
     * time and each other variant about 8%.
     */
    public static final float[] flowerVariantWeights = new float[]{1.0f, 0.1f, 0.1f};
    public boolean flowersEnabled;
    public ArrayList<GroupActor> flowerViews;

    public HippobusSymbolView(StreetLife streetLife) {
        super(streetLife, "HippobusSymbol");
        setWidth(183.0f);
        setOffset(87.0f, -33.0f);
        // About 80% of vehicles get a fixed first color layer and a second one from hippoColors;
        // the rest use one flowerColors pick for both layers.
        if (RandomGenerator.PROVIDER.nextFloat2() < 0.8d) {
            colorLayerIndex = 14997960;
            colorLayer2Index = RandomPicks.randomItem(hippoColors);
        } else {
            colorLayer2Index = colorLayerIndex = RandomPicks.randomItem(flowerColors);
        }
        this.fallbackNames = TextStyle.defaultNames;
    }

    @Override
    public final void doAdded() {
        ArrayList<GroupActor> arrayList;
        super.doAdded();
        if (flowersEnabled) {
            float landscapeVectorScale = getLandscapeVectorScale() * 0.85f;
            this.flowerViews = new ArrayList<>();
            // Each layout slot yields one flower except the last, which is dropped about 20% of
            // the time, giving four or five flowers.
            for (int i = 0; i < 5; i++) {
                if (i != 4 || !(RandomGenerator.PROVIDER.nextFloat2() < 0.2d)) {
                    MixedVector mixedVector = flowerLayout[i];
                    int iR = RandomPicks.weightedIndex(flowerVariantWeights);
                    String str = flowerVariantNames[iR];
                    GroupActor container = this.scene.getActorsSpriteTree().getSprite(str);
                    float x = mixedVector.x;
                    float scale = mixedVector.z;
                    // Positions are scaled by 0.85 times the landscape vector scale: slot 1 at
                    // (-12, -35) with scale 1 lands at (-10.2, -29.75), while the sprite scale
                    // stays the raw z of 1.0.
                    container.setX(x * landscapeVectorScale);
                    container.setY(mixedVector.y * landscapeVectorScale);
                    container.setScaleX(scale);
                    container.setScaleY(scale);
                    // The two rarer variants only tilt within about ±π/3 radians and keep their
                    // sprite colors; the default flower gets random petal and leaf tints, a third
                    // part tinted half the time, and any rotation from 0 to 2π.
                    if (iR == 1 || iR == 2) {
                        container.setRotation(ListUtils.randomRange(-1.0471976f, 1.0471976f, Float.NaN));
                    } else {
                        container.getChildByName("color1").setColorLight(RandomPicks.randomItem(petalColors));
                        container.getChildByName("color2").setColorLight(RandomPicks.randomItem(leafColors));
                        container.getChildByName("color3").setColorLight(RandomGenerator.PROVIDER.nextFloat2() < 0.5d ? RandomPicks.randomItem(leafColors) : 16777215);
                        container.setRotation((float) ((RandomGenerator.PROVIDER.nextFloat2() * 360.0f * 3.141592653589793d) / 180.0d));
                    }
                    arrayList = this.flowerViews;
                    if (arrayList == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    } else {
                        arrayList.add(container);
                        addChild(container);
                    }
                }
            }
        }
    }

    @Override
    public final void applyDefaultSound() {
        if (flowersEnabled) {
            // Flower vehicles play a "hippi-" sound numbered by ListUtils.randomInt(1, 4) instead
            // of the default sound.
            playSound("hippi-".concat(StringUtils.valueOf(ListUtils.randomInt(1, 4))), 1.0f);
        } else {
            super.applyDefaultSound();
        }
    }

    @Override
    public final void updateColorTransforms() {
        super.updateColorTransforms();
        ArrayList<GroupActor> arrayList = this.flowerViews;
        // flowerViews stays null until doAdded builds flowers, so vehicles without flowers apply
        // only the base transform.
        if (arrayList != null) {
            int iSize = arrayList.size();
            for (int i = 0; i < iSize; i++) {
                arrayList.get(i).setColorTransform(this.baseColorTransform);
            }
        }
    }
}

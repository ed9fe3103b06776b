/*
 * Picks a random outfit for a person avatar from the host's heat and weather, then paints that
 * outfit onto a skeleton armature. applyState rolls the hair, headwear, clothing, glove, leg and
 * foot choices and their colors into fields, with many chances derived from temperature.
 * createArmature reads those fields to color named slots on the Head and Body nodes, and leaves
 * hands and legs to addHands and addLegs. The static block numbers the hair, headwear and foot
 * kinds, and the constructor sizes the weight arrays from those counts and sets defaults, so
 * createArmature has values to paint even before the first applyState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarDrawable extends PersonAvatar {
    /**
     * Read in this class only by applyState, as the leg color when the cold-weather special pants
     * roll succeeds.
     */
    public static final int[] HAIR_COLORS = {5395026, 11579568, 15654603};
    /**
     * Source of legTint, which addLegs uses for both the boot slot and the shoe slot.
     */
    public static final int[] BOOT_COLORS = {1669262, 672133, 9849741, 5209164, 10101795, 14007441, 5716238};
    /**
     * A backpack color is drawn on every applyState, even when hasBackpack comes out false.
     */
    public static final int[] BACKPACK_COLORS = {9849741, 5209164, 10101795, 14007441, 8037566, 2907772, 16771943, 6296864, 13863510};
    // number of hair styles
    public static int idCounter;
    public static final int STYLE_SHORT;
    public static final int STYLE_HAIR4;
    public static final int STYLE_HAIR3;
    public static final int STYLE_PIGTAILS;
    public static final int STYLE_PONYTAIL;
    // number of head wear kinds; 0 is none
    public static int styleCounter;
    public static final int BEANIE_TYPE_2;
    public static final int BEANIE_TYPE_3;
    public static final int BEANIE_TYPE_4;
    // number of foot wear kinds
    public static int bootCounter;
    public static final int FOOT_STYLE_BOOT;
    public static final int FOOT_STYLE_SHOE;
    public boolean hasBangs;
    public final ResizableSprite host;
    /**
     * One weight per headwear kind, indexed by the poseIndex value it can produce, and refilled on
     * each applyState.
     */
    public final float[] weatherWeights;
    public boolean bangsFlipped;
    public boolean hasCollar;
    public boolean isWarm;
    public boolean hasCoat;
    public boolean hasShirt;
    public boolean hasJacket;
    public int jacketColor;
    public int hairStyle;
    public int coatColor;
    public boolean hasZipper;
    public int pompomColor;
    public int edgeColor;
    public int backpackColor;
    public boolean hasSleeves;
    public boolean hasGloves;
    public int gloveColor;
    public int legColor;
    public int footColor;
    public boolean hasSpecialFoot;
    public int footStyle;
    /**
     * One weight per foot kind, indexed by FOOT_STYLE_BOOT and FOOT_STYLE_SHOE.
     */
    public final float[] bootWeights;

    static {
        // Consecutive values are handed out from idCounter, which starts at 0: STYLE_SHORT 0,
        // STYLE_HAIR4 1, STYLE_HAIR3 2, STYLE_PIGTAILS 3, STYLE_PONYTAIL 4, leaving idCounter at
        // 5.
        int firstStyle = idCounter;
        int i = idCounter = firstStyle + 1;
        STYLE_SHORT = firstStyle;
        int i1 = idCounter = STYLE_SHORT + 2;
        STYLE_HAIR4 = i;
        int i2 = idCounter = STYLE_SHORT + 3;
        STYLE_HAIR3 = i1;
        int i3 = idCounter = STYLE_SHORT + 4;
        STYLE_PIGTAILS = i2;
        idCounter = STYLE_SHORT + 5;
        STYLE_PONYTAIL = i3;
        // styleCounter ends at 5, so the beanie kinds are 2, 3 and 4, kind 1 is the one that later
        // gets a pompom, and 0 is no headwear.
        styleCounter = 1;
        styleCounter = 2;
        styleCounter = 3;
        BEANIE_TYPE_2 = 2;
        styleCounter = 4;
        BEANIE_TYPE_3 = 3;
        styleCounter = 5;
        BEANIE_TYPE_4 = 4;
        // FOOT_STYLE_BOOT becomes 0 and FOOT_STYLE_SHOE 1, leaving bootCounter at 2, which is the
        // length of bootWeights.
        int firstFoot = bootCounter;
        int i4 = bootCounter = firstFoot + 1;
        FOOT_STYLE_BOOT = firstFoot;
        bootCounter = FOOT_STYLE_BOOT + 2;
        FOOT_STYLE_SHOE = i4;
    }

    /**
     * Sizes weatherWeights (5) and bootWeights (2) from the counters the static block leaves, and
     * keeps man as host for the heat and weather reads.
     */
    public AvatarDrawable(ResizableSprite man, SpineSkeletonLoader skeletonLoader) {
        super(man, skeletonLoader);
        this.host = man;
        this.hairStyle = STYLE_SHORT;
        this.weatherWeights = new float[styleCounter];
        this.pompomColor = 16777215;
        this.edgeColor = 16777215;
        this.jacketColor = 16777215;
        this.coatColor = 16777215;
        this.gloveColor = 16777215;
        this.legColor = 16777215;
        this.footColor = 16777215;
        this.bootWeights = new float[bootCounter];
        this.footStyle = FOOT_STYLE_BOOT;
    }

    /**
     * Builds the base armature, then colors its slots from the outfit fields; it only reads them,
     * so applyState must run first for a new outfit to show.
     */
    @Override
    public final DisplayObjectGroup createArmature(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        DisplayObjectGroup createArmature = super.createArmature(name);
        SpriteNode child = createArmature.requireValue("Head");
        // The divisor is 1 at heat 12 and grows with heat, e.g. heat 20 gives f = 8 and 8 * 0.4 /
        // 8 + 1 = 1.4, dividing the scaleInverse result.
        float f = this.host.heat - 12.0f;
        child.transform.scaleX = child.transform.scaleY = FloatMath.scaleInverse(f, 0.16f, 8.0f, 1.0f) / (f * 0.4f / 8.0f + 1.0f);
        child.setChildColorLight(this.cachedTint, "skin");
        child.setChildColorLight(this.cachedTint, "face");
        // poseIndex 0 means no headwear; with any headwear the hair slots are left uncolored,
        // while the bangs below are colored regardless.
        boolean wearsHat = this.poseIndex != 0;
        if (!wearsHat && (this.hairStyle == STYLE_PONYTAIL || this.hairStyle == STYLE_PIGTAILS || this.hairStyle == STYLE_SHORT)) {
            child.setChildColor(this.accentTint, "hairShort");
        }
        if (!wearsHat && this.hairStyle == STYLE_HAIR3) {
            child.setChildColor(this.accentTint, "hair3");
        }
        if (!wearsHat && this.hairStyle == STYLE_HAIR4) {
            child.setChildColor(this.accentTint, "hair4");
        }
        // A dedicated HeadPonytail node is used when the armature has one; otherwise the ponyTail
        // sprite is loaded onto the head and the head node stands in for it.
        SpriteNode child2 = createArmature.findValueByName("HeadPonytail");
        GroupActor displayObject = null;
        if (child2 == null) {
            DisplayObject spr = child.loadSprite("ponyTail");
            child2 = child;
            displayObject = (GroupActor) spr;
        }
        if (!wearsHat && this.hairStyle == STYLE_PONYTAIL) {
            child2.addColoredChild(displayObject, "elastic", this.helmetColor);
            child2.addColoredChild(displayObject, "hair", this.accentTint);
        }
        // Pigtails are colored through the head's pigTails child, and checkNotNull throws if its
        // elastic or hair child is absent.
        if (!wearsHat && this.hairStyle == STYLE_PIGTAILS) {
            GroupActor requireChild = child.requireChild("pigTails");
            DisplayObject childByNameOrNull = requireChild.getChildByNameOrNull("elastic");
            Intrinsics.checkNotNull(childByNameOrNull);
            childByNameOrNull.setColor(this.helmetColor);
            DisplayObject childByNameOrNull2 = requireChild.getChildByNameOrNull("hair");
            Intrinsics.checkNotNull(childByNameOrNull2);
            childByNameOrNull2.setColor(this.accentTint);
        }
        // Bangs apply to every style except pigtails, and bangsFlipped mirrors them with a scaleX
        // of -1.
        if (this.hasBangs && (this.hairStyle == STYLE_PONYTAIL || this.hairStyle == STYLE_SHORT || this.hairStyle == STYLE_HAIR4 || this.hairStyle == STYLE_HAIR3)) {
            DisplayObject bangs = child.setChildColor(this.accentTint, "hairBangs");
            if (bangs != null) {
                bangs.setScaleX(this.bangsFlipped ? -1.0f : 1.0f);
            }
        }
        int i10 = this.poseIndex;
        int i11 = BEANIE_TYPE_2;
        int i12 = BEANIE_TYPE_3;
        int i13 = BEANIE_TYPE_4;
        // Kinds 1 to 4 share the beanie sprite and its cup color; kind 1 adds a pompom,
        // BEANIE_TYPE_3 an edge, BEANIE_TYPE_4 a collar, and BEANIE_TYPE_2 keeps only the cup.
        if (i10 == 1 || i10 == i11 || i10 == i12 || i10 == i13) {
            DisplayObject spr2 = child.loadSprite("beanie");
            Intrinsics.checkNotNull(spr2, "null cannot be cast to non-null type unnamed.GroupActor");
            GroupActor spr3 = (GroupActor) spr2;
            child.addColoredChild(spr3, "cup", this.helmetColor);
            if (this.poseIndex == 1) {
                child.addColoredChild(spr3, "pompom", this.pompomColor);
            }
            if (this.poseIndex == i12) {
                child.addColoredChild(spr3, "edge", this.edgeColor);
            }
            if (this.poseIndex == i13) {
                child.addColoredChild(spr3, "collar", 16777215);
            }
        }
        // After applyState, hasShirt equals isWarm and hasCoat is its negation, so exactly one of
        // the shirt and coat slots is colored.
        SpriteNode child3 = createArmature.requireValue("Body");
        Object spr4 = child3.getDisplay();
        Intrinsics.checkNotNull(spr4, "null cannot be cast to non-null type unnamed.GroupActor");
        GroupActor dispBody = (GroupActor) spr4;
        if (this.hasCollar) {
            child3.setChildColorLight(this.bodyTint, "collar");
        }
        if (this.hasJacket) {
            child3.setChildColorLight(this.jacketColor, "jacket");
        }
        if (this.hasCoat) {
            child3.setChildColorLight(this.bodyTint, "coat");
        }
        if (this.hasShirt) {
            child3.setChildColorLight(this.bodyTint, "shirt");
        }
        // A shirt outfit also paints the pelvis in legColor, the same color addLegs puts on the
        // legs.
        if (this.hasShirt) {
            child3.setChildColor(this.legColor, "pelvis");
        }
        // hasZipper is rerolled in applyState only when a jacket is picked, so here it can hold a
        // value from an earlier call.
        if (this.hasZipper) {
            child3.setChildColor(16777215, "zipper");
        }
        if (this.hasBackpack) {
            child3.setChildColorLight(this.backpackColor, "backpack");
        }
        // The umbrella goes through addHands, so its node is looked up as HandUmbrella.
        addHands(createArmature, "Left");
        addHands(createArmature, "Right");
        addHands(createArmature, "Umbrella");
        addLegs(createArmature, "Left");
        addLegs(createArmature, "Right");
        return createArmature;
    }

    /**
     * Rolls a fresh outfit into the fields read by createArmature, addHands and addLegs.
     * updateTint runs first because cachedTint is tested for the accent and leg colors. gloveColor
     * can read helmetColor before this call re-picks it near the end, so gloves take the helmet
     * color from the previous call or the constructor default.
     */
    @Override
    public final void applyState() {
        int bodyR;
        float temp;
        float t;
        float warmT;
        float t2;
        updateTint();
        RandomSource randomSource = RandomSource2.random;
        this.hasBangs = randomSource.nextDouble() < 0.5d;
        this.bangsFlipped = randomSource.nextDouble() < 0.5d;
        this.accentTint = InputStreamSource.pickRandom(InputStreamSource.palette1);
        if (this.cachedTint == 5592405) {
            this.accentTint = 0;
        }
        // Above heat 7, one roll in ten replaces the accent with one of two fixed colors.
        if (this.host.heat > 7.0f && randomSource.nextDouble() < 0.1d) {
            this.accentTint = ArrayUtil.pickRandom(new int[]{16757683, 5229310});
        }
        float temp2 = this.host.getWeather().temperature.value;
        float temp3 = this.host.getWeather().temperature.value;
        // Index 0 (no headwear) is mapped from 0..16 onto 0..1, indices 1 to 3 share one weight
        // mapped from 5..16 onto 1..0, and BEANIE_TYPE_4 from -5..5 onto 1..0; pickWeightedIndex
        // then draws poseIndex from these five weights.
        this.weatherWeights[0] = AnalyticsHolder.mapRange(temp3, 0.0f, 16.0f, 0.0f, 1.0f);
        this.weatherWeights[1] = AnalyticsHolder.mapRange(temp3, 5.0f, 16.0f, 1.0f, 0.0f);
        this.weatherWeights[BEANIE_TYPE_2] = this.weatherWeights[1];
        this.weatherWeights[BEANIE_TYPE_3] = this.weatherWeights[1];
        this.weatherWeights[BEANIE_TYPE_4] = AnalyticsHolder.mapRange(temp3, -5.0f, 5.0f, 1.0f, 0.0f);
        this.poseIndex = ArrayUtil.pickWeightedIndex(this.weatherWeights);
        // With idCounter at 5, hairStyle falls in 0 to 4 as long as nextDouble stays below 1.
        this.hairStyle = (int) (randomSource.nextDouble() * idCounter);
        // Both branches give 0.1 at 15 degrees: the lower one maps 0..15 onto 0..0.1 and the upper
        // one maps 15..30 back down to 0, so the chance of isWarm peaks at 15.
        if (temp2 < 15.0f) {
            warmT = 0.0f;
            t2 = 15.0f;
            temp = temp2;
            t = AnalyticsHolder.mapRange(temp, warmT, t2, 0.0f, 0.1f);
        } else {
            temp = temp2;
            t = AnalyticsHolder.mapRange(temp, 15.0f, 30.0f, 0.1f, 0.0f);
        }
        this.isWarm = randomSource.nextDouble() < ((double) t);
        this.coatColor = PhotoSource.pickColor(PhotoSource.COAT_PALETTE);
        // Coat and shirt follow isWarm in opposite ways, and a jacket needs no coat, so jackets
        // only appear in warm outfits.
        this.hasCoat = !this.isWarm;
        this.bodyTint = PhotoSource.pickColor(PhotoSource.TINT_PALETTE);
        this.hasShirt = this.isWarm;
        this.hasJacket = randomSource.nextDouble() < 0.5d && !this.hasCoat;
        this.jacketColor = PhotoSource.pickColor(PhotoSource.TINT_PALETTE);
        if (this.hasJacket) {
            this.hasZipper = randomSource.nextDouble() < 0.5d;
        }
        this.hasBackpack = randomSource.nextDouble() < 0.1d;
        this.backpackColor = InputStreamSource.pickRandom(BACKPACK_COLORS);
        // Sleeves are mapped from 1 at 15 degrees to 0.2 at 25; collar and gloves are rolled only
        // when there are sleeves, so a true hasGloves always implies hasSleeves.
        this.hasSleeves = randomSource.nextDouble() < ((double) AnalyticsHolder.mapRange(temp, 15.0f, 25.0f, 1.0f, 0.2f));
        this.hasCollar = false;
        if (this.hasSleeves) {
            this.hasCollar = randomSource.nextDouble() < ((double) AnalyticsHolder.mapRange(temp, 0.0f, 10.0f, 1.0f, 0.0f));
        }
        this.hasGloves = false;
        if (this.hasSleeves) {
            this.hasGloves = randomSource.nextDouble() < ((double) AnalyticsHolder.mapRange(temp, -5.0f, 15.0f, 1.0f, 0.0f));
            if (this.hasGloves) {
                double v = randomSource.nextDouble();
                // One roll picks the glove color: below 0.2 a fixed color, up to 0.5 helmetColor,
                // up to 0.7 bodyTint, otherwise jacketColor; for example, v = 0.6 gives bodyTint.
                if (v < 0.2d) {
                    bodyR = 15658734;
                } else if (v < 0.5d) {
                    bodyR = this.helmetColor;
                } else {
                    bodyR = v < 0.7d ? this.bodyTint : this.jacketColor;
                }
                this.gloveColor = bodyR;
            }
        }
        // The same orDefault pick also serves as the plain leg color below, and addLegs uses it
        // for the foot slot of shoes without a special foot.
        this.mainTint = PhotoSource.orDefault(14525536, this.cachedTint);
        boolean specialPants = false;
        // Warm outfits reuse coatColor for the legs. Other outfits roll special pants from
        // HAIR_COLORS, with the chance mapped from 0.8 at 5 degrees to 0.1 at 20, and otherwise
        // use the orDefault pick.
        if (this.isWarm) {
            this.legColor = this.coatColor;
        } else {
            boolean bl = randomSource.nextDouble() < ((double) AnalyticsHolder.mapRange(temp, 5.0f, 20.0f, 0.8f, 0.1f));
            this.legColor = bl ? InputStreamSource.pickRandom(HAIR_COLORS) : PhotoSource.orDefault(14525536, this.cachedTint);
            specialPants = bl;
        }
        // Shoe weight is mapped from 0.01 at 5 degrees up to 1 at 15, and boot weight from 1 at 5
        // down to 0.1 at 20; at 5 degrees that is 0.01 against 1, so boots nearly always win.
        this.bootWeights[FOOT_STYLE_SHOE] = AnalyticsHolder.mapRange(temp, 5.0f, 15.0f, 0.01f, 1.0f);
        this.bootWeights[FOOT_STYLE_BOOT] = AnalyticsHolder.mapRange(temp, 5.0f, 20.0f, 1.0f, 0.1f);
        this.footStyle = ArrayUtil.pickWeightedIndex(this.bootWeights);
        this.legTint = InputStreamSource.pickRandom(BOOT_COLORS);
        // The special foot is rolled only for shoes on a non-warm outfit without special pants; in
        // every other case hasSpecialFoot and footColor keep their earlier values.
        if (this.footStyle == FOOT_STYLE_SHOE && !this.isWarm && !specialPants) {
            this.hasSpecialFoot = randomSource.nextDouble() < 0.3d;
            this.footColor = PhotoSource.pickColor(PhotoSource.FOOT_PALETTE);
        }
        // The index runs from 0 to 11, so TINT_PALETTE needs at least 12 entries.
        this.helmetColor = PhotoSource.TINT_PALETTE[(int) (randomSource.nextDouble() * 12)];
        // Edge and pompom share one color: below 0.2 a fixed color; up to 0.6 helmetColor with z
        // lowered by 0.1 when above 0.5 and raised by 0.1 otherwise (0.7 becomes 0.6, 0.3 becomes
        // 0.4); up to 0.8 jacketColor; otherwise bodyTint. mixer is reused as scratch for the
        // conversion.
        double v2 = randomSource.nextDouble();
        if (v2 < 0.2d) {
            bodyR = 16777215;
        } else if (v2 < 0.6d) {
            MixedVector tint = this.mixer;
            MathUtils.colorToVector(this.helmetColor, tint);
            float z = tint.z;
            tint.z = ((double) z) > 0.5d ? z - 0.1f : z + 0.1f;
            bodyR = MathUtils.vectorToColor(tint);
        } else if (v2 < 0.8d) {
            bodyR = this.jacketColor;
        } else {
            bodyR = this.bodyTint;
        }
        this.edgeColor = bodyR;
        this.pompomColor = bodyR;
        this.plainColor = PhotoSource.pickColor(BitmapUtils.PLAIN_COLORS);
    }

    /**
     * Colors the node named Hand plus key. Skin is colored whenever there are no gloves, because
     * hasGloves is only true together with hasSleeves; the sleeve and glove slots follow their own
     * flags.
     */
    public final void addHands(DisplayObjectGroup result, String key) {
        SpriteNode hand = result.requireValue("Hand" + key);
        if (this.hasSleeves) {
            hand.setChildColorLight(this.bodyTint, "sleeve");
        }
        if (!this.hasGloves || !this.hasSleeves) {
            hand.setChildColorLight(this.cachedTint, "skin");
        }
        if (this.hasGloves) {
            hand.setChildColorLight(this.gloveColor, "glove");
        }
    }

    /**
     * Colors the node named Leg plus key, and puts the thigh color on a separate Thigh node when
     * one exists. Boots color the boot slot; shoes color the foot and shoe slots, with the foot in
     * footColor only when hasSpecialFoot is set.
     */
    public final void addLegs(DisplayObjectGroup result, String key) {
        SpriteNode leg = result.requireValue("Leg" + key);
        SpriteNode thigh = result.findValueByName("Thigh" + key);
        if (thigh != null) {
            thigh.setChildColorLight(this.legColor, "thigh");
        } else {
            leg.setChildColorLight(this.legColor, "thigh");
        }
        leg.setChildColorLight(this.legColor, "leg");
        if (this.footStyle == FOOT_STYLE_BOOT) {
            leg.setChildColor(this.legTint, "boot");
        }
        if (this.footStyle == FOOT_STYLE_SHOE) {
            leg.setChildColor(this.hasSpecialFoot ? this.footColor : this.mainTint, "foot");
        }
        if (this.footStyle == FOOT_STYLE_SHOE) {
            leg.setChildColor(this.legTint, "shoe");
        }
    }
}

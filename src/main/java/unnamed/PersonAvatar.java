package unnamed;

/**
 * The body of a person on the street (base of AvatarRenderer, AvatarDrawable and SantaAppearance):
 * keeps the colours and choices that applyState rolls (skin, hair, clothes, head wear), builds the
 * armatures from the skeleton loader and shows the umbrella while the owner is out in the rain
 * (Actor.updateVisibility).
 */
public abstract class PersonAvatar extends AnimationTrackController {
    /** weatherState: both hands free, or one hand carrying an accessory (its palm is hidden). */
    public static final int HANDS_FREE = 0;
    public static final int HANDS_CARRYING = 1;

    /** lightLevel: the eyewear picked by updateLightLevel. */
    public static final int EYEWEAR_NONE = 0;
    public static final int EYEWEAR_GLASSES = 1;
    public static final int EYEWEAR_SUNGLASSES = 2;

    /**
     * Skin tones for updateTint (light to dark). 0x555555 is the darkest, for which the
     * subclasses force black hair.
     */
    public static final int[] SKIN_TONES = {0xF5D0B5, 0xF0C8A8, 0xE8B896, 0xD9A47E, 0xB97F5A, 0x8D5A3C, 0x555555};

    public final Actor environment;
    /** Skin colour, picked by updateTint. */
    public int cachedTint = 0xFFFFFF;
    /** Hair colour. */
    public int accentTint = 0xFFFFFF;
    public int bodyTint = 0xFFFFFF;
    public int helmetColor = 0xFFFFFF;
    public int legTint = 0xFFFFFF;
    public int plainColor = 0xFFFFFF;
    public int mainTint = 0xFFFFFF;
    public int armColor = 0xFFFFFF;
    public int featureColor = 0xFFFFFF;
    /** Head wear kind; -1 = not chosen yet, 0 = none. */
    public int poseIndex = -1;
    /** Head wear colour; -1 = not chosen yet. */
    public int headHint = -1;
    /** HANDS_FREE or HANDS_CARRYING; -1 = not chosen yet. */
    public int weatherState = -1;
    public int lightLevel = EYEWEAR_NONE;
    public boolean hasBackpack;
    public boolean hasRainHat;
    public boolean hasHelmetLining;
    public boolean umbrellaOpen;
    public boolean sitting;
    /** The first armature built; SantaAppearance takes the hand opposite its side. */
    public DisplayObjectGroup referenceArmature;
    public int variantCount;
    public int umbrellaIndex;
    /** The side of the carrying hand ("Left" or "Right"). */
    public String side = "Right";

    public PersonAvatar(Actor actor, SpineSkeletonLoader loader) {
        super(actor, loader);
        this.environment = actor;
    }

    /** Rolls the look from the owner's weather; called from Actor.updateScale. */
    public abstract void applyState();

    /**
     * Loads the named armature from the skeleton loader, tints the body and sets the umbrella.
     * Subclasses colour the parts after this.
     */
    @Override
    public DisplayObjectGroup createArmature(String name) {
        DisplayObjectGroup armature = this.listener.loadSkeleton(name);
        if (this.referenceArmature == null) {
            this.referenceArmature = armature;
        }
        SpriteNode body = armature.findValueByName("Body");
        if (body != null && body.getDisplay() instanceof GroupActor) {
            applyBodyColor(body, (GroupActor) body.getDisplay());
        }
        applyUmbrella(armature);
        return armature;
    }

    /** Tints the "body" child of the Body node with the body colour. */
    public void applyBodyColor(SpriteNode body, GroupActor torso) {
        if (body.findChild(torso, "body") != null) {
            body.setChildColorLightOn(torso, "body", this.bodyTint);
        }
    }

    /** "Left" when the armature is drawn mirrored, else "Right". */
    public final String sideOf(DisplayObjectGroup armature) {
        GroupActor root = armature.owner;
        return root != null && root.getScaleX() < 0.0f ? "Left" : "Right";
    }

    public String getHandNameForSide(DisplayObjectGroup armature) {
        return "Hand" + sideOf(armature);
    }

    /** The hand that gives way to the umbrella hand while the umbrella is open. */
    public String getHandName(DisplayObjectGroup armature) {
        return getHandNameForSide(armature);
    }

    /** Shows the umbrella and its hand while umbrellaOpen, else the plain hand. */
    public final void applyUmbrella(DisplayObjectGroup armature) {
        SpriteNode umbrella = armature.findValueByName("Umbrella");
        SpriteNode umbrellaHand = armature.findValueByName("HandUmbrella");
        if (umbrella == null && umbrellaHand == null) {
            return;
        }
        if (umbrella != null) {
            umbrella.setVisible(this.umbrellaOpen);
        }
        if (umbrellaHand != null) {
            umbrellaHand.setVisible(this.umbrellaOpen);
        }
        String handName = getHandName(armature);
        SpriteNode hand = handName != null ? armature.findValueByName(handName) : null;
        if (hand != null) {
            hand.setVisible(!this.umbrellaOpen);
        }
    }

    /** The helmet lining under no hat (a "helmet" child in the helmet colour). */
    public void applyHelmet(SpriteNode head) {
        head.setChildColor(this.helmetColor, "helmet");
    }

    /** Picks the skin tone. */
    public final void updateTint() {
        this.cachedTint = SKIN_TONES[(int) (RandomSource2.random.nextDouble() * SKIN_TONES.length)];
    }

    /** Eyewear: glasses one time in ten; sunglasses in warm weather. */
    public final void updateLightLevel() {
        RandomSource random = RandomSource2.random;
        float temperature = this.environment.getWeather().temperature.value;
        if (random.nextDouble() < 0.1d) {
            this.lightLevel = EYEWEAR_GLASSES;
        } else if (!Float.isNaN(temperature) && temperature > 15.0f && random.nextDouble() < 0.2d) {
            this.lightLevel = EYEWEAR_SUNGLASSES;
        } else {
            this.lightLevel = EYEWEAR_NONE;
        }
    }

    /** The rarely worn extras: face mask, helmet lining (rare random picks). */
    public final void updateNightState() {
        RandomSource random = RandomSource2.random;
        this.hasRainHat = random.nextDouble() < 0.02d;
        this.hasHelmetLining = random.nextDouble() < 0.05d;
    }

    /** Called by Actor when its rain visibility flips: opens or closes the umbrella. */
    public final void updateVisibility() {
        boolean open = this.environment.visibleOnScreen;
        if (this.umbrellaOpen == open) {
            return;
        }
        this.umbrellaOpen = open;
        if (this.current != null) {
            applyUmbrella(this.current);
        }
    }

    /** Switches between the standing and the sitting front armature. */
    public final void setSitting(boolean value) {
        if (this.sitting == value) {
            return;
        }
        this.sitting = value;
        DisplayObjectGroup armature = this.current;
        String name = armature != null ? armature.name : null;
        if (value && "Front".equals(name)) {
            selectArmature("SitFront");
        } else if (!value && "SitFront".equals(name)) {
            selectArmature("Front");
        }
    }

    /** Back to the plain standing front view, umbrella closed. */
    public final void reset() {
        this.sitting = false;
        this.umbrellaOpen = false;
        DisplayObjectGroup armature = selectArmature("Front");
        if (armature != null) {
            applyUmbrella(armature);
        }
    }

    /** Kotlin callers: the current armature (requireArmature). */
    public final DisplayObjectGroup armature() {
        return requireArmature();
    }

    /** Kotlin callers: selects the named armature. */
    public final void setView(String name) {
        selectArmature(name);
    }
}

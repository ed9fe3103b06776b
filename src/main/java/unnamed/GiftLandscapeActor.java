/*
 * Places a gift Spine actor in the village arena: static tables hold skin names and lookups, and
 * the constructor sets up the skeleton, scale and an observable index whose value picks the skin.
 * Once Spine is ready the actor adds itself to the landscape container, and each light update also
 * applies colors from a lazily built list.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GiftLandscapeActor extends ArenaActor {
    public static final KProperty[] PROPERTY_REFS;
    public static final GiftHelper GIFT_HELPER;
    /**
     * Built from "gift_" and the numbers 1 to 6, so index 0 selects the name made from 1.
     */
    public static final String[] GIFT_NAMES;
    public static final Integer[] GIFT_INDEXES;
    /**
     * Built from "gift_santa_fly_" and the numbers 1 and 2.
     */
    public static final String[] SANTA_FLY_NAMES;
    /**
     * Computed on the first getValue, which happens the first time a light transform runs.
     */
    public static final LazyValue FRAME_LIST;
    public UnwrapState state;
    /** The gift's display: its closed and animated parts (DispatchingThunk cases 22 to 24). */
    public GiftLandscapeView view;
    /** The opened gift, shown once the unwrapping has gone far enough (DispatchingThunk case 24). */
    public final GiftOverlay overlay = new GiftOverlay(this);
    public final ValueCell indexDelegate;

    static {
        PROPERTY_REFS = new KProperty[]{new PropertyRef(GiftLandscapeActor.class, "index", "getIndex()I", 0)};
        GIFT_HELPER = new GiftHelper();
        String[] giftNames = new String[6];
        for (int i = 0; i < 6; i++) {
            giftNames[i] = StringConcat.appendInt(i + 1, "gift_");
        }
        GIFT_NAMES = giftNames;
        GIFT_INDEXES = new Integer[]{0, 1, 3, 5, 4};
        String[] santaFlyNames = new String[2];
        for (int i = 0; i < 2; i++) {
            santaFlyNames[i] = StringConcat.appendInt(i + 1, "gift_santa_fly_");
        }
        SANTA_FLY_NAMES = santaFlyNames;
        FRAME_LIST = new LazyValue(new LazyValueSupplier(6));
    }

    public GiftLandscapeActor(VillageArena villageArena) {
        super(villageArena);
        this.state = UnwrapState.UNDEF;
        Integer initialIndex = 0;
        IndexChangeHandler changeHandler = new IndexChangeHandler(this, 16);
        UnitCallbackAdapter changeCallback = new UnitCallbackAdapter(0, changeHandler);
        // The delegate must exist before setSkin, because getIndex reads it to choose the first
        // skin.
        this.indexDelegate = new ValueCell(12, initialIndex, changeCallback);
        setSkin(GIFT_NAMES[getIndex()]);
        setName("gift");
        spineDir = "moroz";
        atlasName = "moroz";
        skeletonFiles = new String[]{"gift.skel"};
        defaultAnimation = "idle";
        setScale(0.15f);
        setZOrderUpdateEnabled(true);
        setInteractive(false);
    }

    @Override
    public final void applyLightTransform() {
        super.applyLightTransform();
        applyLightColor((String[]) FRAME_LIST.getValue());
    }

    public final int getIndex() {
        KProperty property = PROPERTY_REFS[0];
        return ((Number) this.indexDelegate.value).intValue();
    }

    @Override
    public final void onSpineReady() {
        this.landscapeHost.getContainer().addChild(this);
    }
}

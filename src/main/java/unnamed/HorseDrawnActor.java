package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class HorseDrawnActor extends ArenaActor {
    public final boolean isSleigh;
    public final VillageArena stage;

    public HorseDrawnActor(VillageArena stage, boolean isSleigh) {
        super(stage);
        this.stage = stage;
        this.isSleigh = isSleigh;
        setName(isSleigh ? "sleigh" : "cart");
        spineDir = "horse";
        String name = getName();
        // getName is read back after setName, and a null stops construction here before atlasName
        // and the skeleton file name are built from it.
        if (name == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }
        atlasName = name;
        // Yields "sleigh.skel" or "cart.skel", while spineDir stays "horse" for both kinds.
        skeletonFiles = new String[]{CommonHelpers.concatStrings(getName(), ".skel")};
        defaultAnimation = "default";
        setScale(0.124999985f);
    }

    @Override
    public final void onSpineReady() {
        VillageArena arena = this.stage;
        arena.getContainer().addChild(this);
        getBounds().assignFrom(getSkinBounds());
        setVisible(true);
        // The shadow slot takes the landscape host's shadow color each time spine becomes ready.
        Vector4 color = landscapeHost.getShadowColor();
        spine.setSlotColor4("shadow", color);
        SpineGaitActor.playAnimationDefault(this, "default", true, 28);
    }
}

/*
 * Loads the shared town actors as one composite task. doInit adds a sprite-tree load and an
 * armature load for people, a cat and a dog. After a successful run, doFinish resets the armature
 * factory collection and attaches the loaded sprite tree to it. Both getters need doInit to have
 * run, and they throw while their task or result is missing.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class TownActorsLoader extends CompositeTask {
    public SpriteTreeDiskLoadTask spriteTreeLoadTask;
    public MultiModeLoadTask armatureFactoryCollectionLoadTask;
    public final LandscapeContext loader;
    public final String townActorsPath;
    public final float scale;

    public TownActorsLoader(LandscapeContext loader, float f) {
        this.loader = loader;
        // A fixed asset path; the scale passed in multiplies each armature's base scale in doInit.
        this.townActorsPath = "assets://landscape/share/town/town_actors";
        this.scale = f;
    }

    public final ArmatureFactoryCollection getArmatureFactory() {
        MultiModeLoadTask multiModeLoadTask = this.armatureFactoryCollectionLoadTask;
        if (multiModeLoadTask == null) {
            Checks.throwUninitialized("armatureFactoryCollectionLoadTask");
            throw null;
        }
        ArmatureFactoryCollection result = (ArmatureFactoryCollection) multiModeLoadTask.input;
        if (result == null) {
            Checks.throwUninitialized("result");
            throw null;
        }
        return result;
    }

    public final SpriteTree getSpriteTree() {
        SpriteTreeDiskLoadTask skinLoader2 = this.spriteTreeLoadTask;
        if (skinLoader2 == null) {
            Checks.throwUninitialized("spriteTreeLoadTask");
            throw null;
        }
        SpriteTree spriteTree = skinLoader2.spriteTree;
        if (spriteTree != null) {
            return spriteTree;
        }
        Checks.throwIllegalState("Required value was null.");
        return null;
    }

    @Override
    public final void doFinish(PendingResponse rc) {
        super.doFinish(rc);
        // An unsuccessful run returns here and leaves the factory untouched.
        if (!isSuccess()) {
            return;
        }
        SpriteTreeDiskLoadTask skinLoader2 = this.spriteTreeLoadTask;
        if (skinLoader2 == null) {
            Checks.throwUninitialized("spriteTreeLoadTask");
            throw null;
        }
        // A missing sprite tree is first logged as severe, then the check below throws an illegal
        // state instead of attaching null.
        if (skinLoader2.spriteTree == null) {
            MpLoggerKt.severe("spriteTree is null unexpectedly");
        }
        SpriteTreeDiskLoadTask skinLoader22 = this.spriteTreeLoadTask;
        if (skinLoader22 == null) {
            Checks.throwUninitialized("spriteTreeLoadTask");
            throw null;
        }
        SpriteTree spriteTree = skinLoader22.spriteTree;
        if (spriteTree != null) {
            ArmatureFactoryCollection armatureFactory = getArmatureFactory();
            armatureFactory.reset();
            armatureFactory.spriteTree = spriteTree;
            return;
        }
        Checks.throwIllegalState("Required value was null.");
    }

    @Override
    public final void doInit() {
        SpriteTreeDiskLoadTask skinLoader2 = new SpriteTreeDiskLoadTask(this.loader.renderer, this.townActorsPath, 2);
        add(skinLoader2);
        this.spriteTreeLoadTask = skinLoader2;
        MultiModeLoadTask multiModeLoadTask = new MultiModeLoadTask("assets://landscape/share/town/man", 0);
        // Armature scales: people and the dog use 0.35 × scale and the cat 0.5 × scale, so scale 2
        // gives 0.7 and 1.0.
        multiModeLoadTask.addArmatureResources(new String[]{"gentleman", "woman", "boy", "girl"}, 0.35f * this.scale);
        multiModeLoadTask.addArmatureResources(new String[]{"assets://landscape/share/town/animals" + "/cat"}, this.scale * 0.5f);
        multiModeLoadTask.addArmatureResources(new String[]{"assets://landscape/share/town/animals" + "/dog"}, 0.35f * this.scale);
        add(multiModeLoadTask);
        // The finish callback is a TaggedDispatcher bound to this loader; the task is stored in a
        // field because getArmatureFactory reads its result later.
        multiModeLoadTask.onFinishCallback = new TaggedDispatcher(this, 24);
        this.armatureFactoryCollectionLoadTask = multiModeLoadTask;
    }
}

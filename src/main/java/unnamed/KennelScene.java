/*
 * Landscape part that puts a house actor and a kennel spine arena into the landscape model's
 * container rather than its own. onInitialize creates both, along with a smoke part, and
 * createPreloadTask loads both spines. onAttachComplete drops any "door" child from the part's
 * container, adds the two actors to the model and places the kennel at the house. Detach and
 * dispose undo this for both actors, and the getters throw until onInitialize has set them.
 */
package unnamed;

import java.util.Objects;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class KennelScene extends RoomsLandscapePart {
    public static final FloatRange DEFAULT_RANGE = new FloatRange(-500.0f, 64.0f);
    public HouseActor house;
    public AdaptiveArena kennel;

    public KennelScene(String str, float f) {
        super(str, f);
    }

    /**
     * The house's left and right x edges in the landscape, set once by VillageArena when it adds
     * the part (362.75 and 595.85); nothing in the tree reads them yet.
     */
    public float left;
    public float right;

    public final void setLeft(float left) {
        this.left = left;
    }

    public final void setRight(float right) {
        this.right = right;
    }

    /**
     * While house is still null the helper throws, and if it ever returned, throw null would still
     * end the call. Either way the getter never returns null.
     */
    public final HouseActor getHouse() {
        HouseActor houseActor = this.house;
        if (houseActor != null) {
            return houseActor;
        }
        AppUtilsKt.throwUninitialized("house");
        throw null;
    }

    public final AdaptiveArena getKennel() {
        AdaptiveArena adaptiveArena = this.kennel;
        if (adaptiveArena != null) {
            return adaptiveArena;
        }
        AppUtilsKt.throwUninitialized("kennel");
        throw null;
    }

    @Override
    public final void onAttachComplete() {
        // A "door" child in the part's own container is taken out when attaching; if there is
        // none, nothing happens.
        DisplayObject childByNameOrNull = getContainer2().getChildByNameOrNull("door");
        if (childByNameOrNull != null) {
            getContainer2().removeChild(childByNameOrNull);
        }
        // The landscape must be a SeasonalLandscapeScreen with a non-null landscapeModel, or the
        // cast or requireNonNull throws.
        BaseScene baseScene = ((SeasonalLandscapeScreen) getLandscape()).landscapeModel;
        Objects.requireNonNull(baseScene);
        baseScene.getContainer2().addChild(getHouse());
        getHouse().setWorldPositionXZ(new Vector2(-198.0f, 1220.0f));
        BaseScene baseScene2 = ((SeasonalLandscapeScreen) getLandscape()).landscapeModel;
        Objects.requireNonNull(baseScene2);
        baseScene2.getContainer2().addChild(getKennel());
        // The kennel takes the house's world x and y and is offset by 0.1 in z, so the two share a
        // position apart from that depth step.
        getKennel().setWorldPosition(new Vector3(getHouse().getWorldX(), getHouse().getWorldY(), getHouse().getWorldZ() + 0.1f));
        // Its pseudo z is one above the second component of AdaptiveArena's default position.
        getKennel().setPseudoZ(AdaptiveArena.defaultPosition.components[1] + 1.0f);
    }

    @Override
    public final void onDispose() {
        super.onDispose();
        // super.onDispose runs first. Both actors live in the model's container rather than this
        // part's, so they are disposed explicitly here.
        getHouse().dispose();
        getKennel().dispose();
    }

    @Override
    public final void onDetachHook() {
        super.onDetachHook();
        // The actors were added to another scene's container in onAttachComplete, so detaching the
        // part alone would leave them there; they are removed here.
        getHouse().removeFromParent();
        getKennel().removeFromParent();
    }

    @Override
    public final void onInitialize() {
        this.house = new HouseActor(Objects.requireNonNull(((SeasonalLandscapeScreen) getLandscape()).landscapeModel));
        AdaptiveArena adaptiveArena = new AdaptiveArena(Objects.requireNonNull(((SeasonalLandscapeScreen) getLandscape()).landscapeModel));
        adaptiveArena.setName("kennel");
        adaptiveArena.defaultAnimation = "animation";
        adaptiveArena.spineDir = "house";
        adaptiveArena.atlasName = "house";
        // The kennel's spine comes from the "house" folder and atlas with kennel.skel and default
        // animation "animation", and the kennel does not take input.
        adaptiveArena.skeletonFiles = new String[]{"kennel.skel"};
        adaptiveArena.setInteractive(false);
        adaptiveArena.setScale(0.78124994f);
        this.kennel = adaptiveArena;
        // A FireSmoke part at this part's distance is added as a child part at vector offset (51,
        // 12).
        BaseScene fireSmoke = new FireSmoke(getDistance());
        fireSmoke.setVectorX(51.0f);
        fireSmoke.setVectorY(12.0f);
        addPart(fireSmoke);
    }

    @Override
    public final Task4 createPreloadTask() {
        CompositeTask compositeTask = new CompositeTask();
        ArenaActor arenaActor = getHouse();
        KProperty[] delegatedProperties = ArenaActor.$$delegatedProperties;
        // Both spine loads go into one CompositeTask, so a single preload covers house and kennel.
        compositeTask.addOrNot(arenaActor.loadSpine(null));
        compositeTask.addOrNot(getKennel().loadSpine(null));
        return compositeTask;
    }

    @Override
    public final void onPreloadTask(Task4 task4) {
        task4.isSuccess();
    }
}

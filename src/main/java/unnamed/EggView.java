/*
 * Shows one egg as a landscape actor. The constructor draws the sprite from the landscape symbol
 * tree, sizes it by screen density and copies the egg's colors and spot visibility onto its
 * layers. It then registers listeners on the egg's change event and on the landscape's fog
 * visibility. doDispose removes those listeners again. doAdded tints the sprite by its distance,
 * and placeAt converts a landscape point into a container's local coordinates.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;
import yo.lib.mp.model.landscape.eggHunt.Egg;

/**
 * Landscape actor that shows an Easter egg.
 */
public class EggView extends LandscapeActor {
    public final Egg egg;
    public final MotionTracker binding;
    public final MultiTaskEventHandler changeListener;
    public final EventDispatcher2 landscapeListener;

    public EggView(Egg egg, LandscapeView2 landView) {
        // The symbol tree is resolved before the super call can run. When the tree is null,
        // requireSymbols fails instead of passing null on.
        super(landView, requireSymbols().findSprite("EasterEggSymbol"));

        this.egg = egg;
        binding = new MotionTracker();


        changeListener = new MultiTaskEventHandler(6, this, landView);

        ActionTask2 engine = new ActionTask2(this, 2);

        landscapeListener = new EventDispatcher2(this, 18);

        setName("egg");
        autodispose = true;

        // The side is 48 units per density unit (160 × 0.3), so at density 2 the hit area is 96 by
        // 96.
        float size = (160.0f * DeviceQuirks.getDensity() * 0.3f);

        autoSizeAndHitArea(
                (int) (size),
                (int) (size)
        );

        // Every listener added in this constructor must be removed in doDispose, in step with it.
        egg.getOnChange().addListener(changeListener);
        getContainer().getChildByName("colorLayer").setColorLight(egg.getColor());

        DisplayObject spotsMovie = getContainer().getChildByName("spots");
        spotsMovie.setVisible(egg.getSpotsVisible());
        spotsMovie.setColorLight(egg.getSpotColor());
        getContainer().getChildByName("outline").setVisible(false);

        LandscapeContext landContext = landView.getLandscapeContext();

        // Hidden when the egg is already found or when the landscape context is not valid.
        setVisible(egg.isFound() || !landContext.valid ? false : true);
        
        binding.attach(this, engine);
        setInteractive(true);

        landContext.fogVisible.addListener(this.landscapeListener);
    }

    private static SpriteTree requireSymbols() {
        SpriteTree symbols = AppContainer.getComponent().assets.getLandscapeAssets().spriteTree;
        if (symbols == null) {
            Checks.fail("Required value was null.");
            // Throwing null raises a NullPointerException if Checks.fail returns normally.
            throw null;
        }
        return symbols;
    }


    @Override
    public final void doAdded() {
        super.doAdded();

        // The color transform depends on the landscape context and this actor's distance in
        // meters, so it is computed once the actor is added.
        float[] colorTransform = requestColorTransform();
        LandscapeContext.computeColorTransform(
                landscapeView.getLandscapeContext(),
                colorTransform,
                getDistanceMeters(),
                null,
                12
        );
        applyColorTransform();

    }


    @Override
    public final void doDispose() {
        this.egg.getOnChange().removeListener(this.changeListener);
        this.binding.detach();
        this.landscapeView.getLandscapeContext().fogVisible.removeListener(this.landscapeListener);
        super.doDispose();
    }

    public final void placeAt(GroupActor container, float globalX, float globalY) {
        float m = getLandscapeVectorScale();
        // Coordinates are scaled into landscape vector space first. They are then converted from
        // the land actor's display object to global space, and from there into the container's
        // local space.
        Vector2 point = new Vector2(globalX * m, globalY * m);
        DisplayObject sky = landscapeView.landActor.dob;
        if (sky == null) {
            Checks.fail("Required value was null.");
            // Without a land display object, the actor keeps its current position.
            return;
        }

        sky.localToGlobal(point, point);
        container.globalToLocal(point, point);
        float[] arr = point.components;
        setWorldX(arr[0]);
        setWorldY(arr[1]);
    }


}

/*
 * Sky layer that shows lightning bolt sprites cut from a texture atlas. While the layer is active,
 * its four handlers are attached to the storm controller's bolt-start, bolt-update, thunder and
 * settings events. When it becomes inactive they are removed, and any sprite still on screen is
 * detached. getSkyTask loads the atlas lazily and reports to onSkyLoaded. createLightningSprite
 * needs the atlas field set first. validateLayout scales each stored sprite to the layer height.
 */
package unnamed;

import java.util.HashMap;

public final class LightningLayer extends ActivatableSprite {
    public TickerDialogHost atlas;
    public float offsetY;

    public TextureAtlasLoadTask skyTask;
    public final HashMap<String, ChildContainer> sprites;
    /**
     * Handler names do not match their events: onStageResize listens to bolt start, onStageScroll
     * to bolt update and onStageTick to thunder.
     */
    public final LighteningBoltListener onStageTick = new LighteningBoltListener(this, 0);

    public final LighteningBoltListener onStageScroll = new LighteningBoltListener(this, 1);

    public final LighteningBoltListener onStageResize = new LighteningBoltListener(this, 2);

    public final EventRouter onThemeChange = new EventRouter(this, 10);
    public final QuadRenderer onSkyLoaded = new QuadRenderer(this, 3);
    public int lightningLevel;

    public LightningLayer(ClassicSky classicSky) {
        super(classicSky);
        this.sprites = new HashMap<String, ChildContainer>();
    }

    /**
     * Looks up the atlas frame named "lightening_" plus the id and wraps it in a container; for
     * example, id 3 gives "lightening_3". Throws if the atlas is not yet set.
     */
    public final ChildContainer createLightningSprite(int id) {
        TickerDialogHost lightenings = atlas;
        if (lightenings == null) {
            AppUtilsKt.throwUninitialized("atlas");
            throw null;
        }
        String name = "lightening_".concat(CommonHelpers.intToString(id));
        Cell cell = lightenings.findItem(name);
        ScalableDisplayObject sprite = new ScalableDisplayObject(cell, false);
        return new ChildContainer(sprite);
    }

    /**
     * Starts at most one atlas load and returns the cached task on later calls. Throws when the
     * owner has no stage, because the renderer comes from the stage.
     */
    public final TextureAtlasLoadTask getSkyTask() {
        TextureAtlasLoadTask loadTask = this.skyTask;
        if (loadTask != null) return loadTask;

        Stage stage = owner.getStage();
        if (stage != null) {
            AndroidPixiRenderer renderer = stage.renderer;
            TextureAtlasLoadTask atlasLoadTask =
                    new TextureAtlasLoadTask(renderer, "landscape/sky/lightening", 2);
            this.skyTask = atlasLoadTask;
            atlasLoadTask.onFinishCallback = this.onSkyLoaded;
            atlasLoadTask.start();
            return atlasLoadTask;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    /** The layer follows the lightning controller while it is active. */
    @Override
    public final void onActiveChanged(boolean active) {
        // Becoming active attaches the handlers (detach false); becoming inactive detaches them.
        updateSubscriptions(!active);
    }

    public final void updateSubscriptions(boolean detach) {
        LightningController lightningController = getStage3().stormState;
        if (detach) {
            lightningController.boltStartEvent.remove(this.onStageResize);
            lightningController.boltUpdateEvent.remove(this.onStageScroll);
            lightningController.thunderEvent.remove(this.onStageTick);
            lightningController.settingsEvent.remove(this.onThemeChange);

            // Only sprites that currently have a parent are removed; every sprite stays in the
            // map.
            for (String key : this.sprites.keySet()) {
                Object obj = this.sprites.get(key);
                if (obj == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                ChildContainer container = (ChildContainer) obj;

                if (container.parent != null) removeChild(container);
            }
            return;
        }
        lightningController.boltStartEvent.add(this.onStageResize);
        lightningController.boltUpdateEvent.add(this.onStageScroll);
        lightningController.thunderEvent.add(this.onStageTick);
        lightningController.settingsEvent.add(this.onThemeChange);
    }

    @Override
    public final void validateLayout() {
        for (String str : this.sprites.keySet()) {
            Object obj = this.sprites.get(str);
            if (obj == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            ChildContainer container = (ChildContainer) obj;

            ScalableDisplayObject sprite = container.child;
            float height = this.height;
            // The scale makes each sprite as tall as 1.05 times the layer height plus offsetY.
            // Example: height 1000, offsetY 0, sprite height 500 gives (50+1000)/500 = 2.1. The
            // container is then raised by a tenth of the sprite's own height.
            float scale = (0.05f * height + height + offsetY) / sprite.getHeight();
            container.setScaleX(scale);
            container.setScaleY(scale);
            container.setY(-sprite.getHeight() * 0.1f);
        }
    }
}

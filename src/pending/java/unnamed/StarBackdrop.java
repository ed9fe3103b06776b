/*
 * Draws a star layer and a glow over a ClassicSky. Stars fade in as the sun sets and are dimmed by
 * the sky colour at the layer's height. Activation enables the star sprite and recomputes
 * visibility. Render events either run a full recompute, on all-changed or moment deltas, or only
 * refresh alpha, on weather changes. starAlpha is shared state: updateStarVisibility writes it and
 * updateAlpha reads it, so alpha refreshes reuse the elevation factor from the last visibility
 * pass.
 */
package unnamed;

import java.util.Iterator;

public final class StarBackdrop extends ActivatableSprite {
    public final StarField starSprite;
    public final StarGlow glowSprite;
    public float starAlpha;
    public final HexColor tempPoint;

    public StarBackdrop(ClassicSky owner) {
        super(owner);
        int resourceId;
        TextureLoadTask holder;

        resourceId = ResourceIds.DEFAULT_ID;
        holder = (TextureLoadTask) AppContainer.getComponent().landscapeTextures.starTextureTask;
        // Without a loaded star texture task, construction stops with an uninitialized error.
        if (holder == null) {
            AppUtilsKt.throwUninitialized("starTextureTask");
            throw null;
        }
        Metrics atlas = holder.getTexture();

        this.starSprite = new StarField(atlas);
        this.starAlpha = 1.0F;
        this.tempPoint = new HexColor(0);
        // Stars start hidden. Only updateStarVisibility turns them on, once the sun is low enough.
        this.starSprite.setVisible(false);
        this.starSprite.setEnabled(active);
        this.addChild(this.starSprite);
        this.glowSprite = new StarGlow(owner);
        this.addChild(this.glowSprite);
    }

    @Override
    public final void doDispose() {
        // Deactivates before disposing, and disposes the star sprite only if it is not already
        // disposed.
        this.setActive(false);
        DisplayObject sprite = this.starSprite;
        if (!sprite.isDisposed()) {
            sprite.dispose();
        }

    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.starSprite.getClass();
    }

    @Override
    public final void onActiveChanged(boolean on) {
        // Does nothing once disposed; turning on also recomputes visibility right away.
        if (!this.isDisposed()) {
            this.starSprite.setEnabled(on);
            if (on) {
                this.updateStarVisibility();
            }
        }
    }

    @Override
    public final void validateLayout() {
        Iterator children = this.getChildren().iterator();
        while(children.hasNext()) {
            Object childObj = children.next();
            DisplayObject child = (DisplayObject)childObj;
            // Only ValidatingBox children are resized, each to the full width and height.
            if (!(child instanceof ValidatingBox)) {
                continue;
            }

            ValidatingBox object = (ValidatingBox)child;
            object.setBounds(0.0F, 0.0F, width, this.height);
        }

        float y = this.height;
        StarField starSprite;
        starSprite = this.starSprite;
        // Places the star field at the bottom edge of the layer.
        starSprite.setY(y);
        DirtyFlag dirtyFlag = starSprite.dirtyFlag;
        starSprite = this.starSprite;
        int pixelWidth = (int)width;
        int pixelHeight = (int)this.height;
        // If the pixel size is unchanged, nothing is invalidated.
        if (starSprite.pixelWidth == pixelWidth && starSprite.pixelHeight == pixelHeight) {
            return;
        }

        // A width change drops the cached count, positions and colours; a height-only change keeps
        // them but still marks the sprite dirty.
        if (starSprite.pixelWidth != pixelWidth) {
            starSprite.pixelWidth = pixelWidth;
            starSprite.cachedCount = 0;
            starSprite.cachedPositions = null;
            starSprite.cachedColors = null;
            dirtyFlag.markDirty();
        }

        starSprite.pixelHeight = pixelHeight;
        dirtyFlag.markDirty();
    }

    @Override
    public final void onRender(Event event) {
        if (active) {
            Object object;

            object = event.data;
            DirtyFlags2 flags = (DirtyFlags2)object;
            // A full recompute runs on all-changed or when a moment delta is present; otherwise a
            // weather change only refreshes alpha.
            if (!flags.all && (flags.contextDelta == null || flags.contextDelta.momentDelta == null)) {
                WeatherChangeFlags weather = flags.contextDelta;
                if (weather != null && weather.weatherChanged) {
                    this.updateAlpha();
                }
            } else {
                this.updateStarVisibility();
            }
        }
    }

    public final void updateStarVisibility() {
        ClassicSky sky;
        boolean visible;
        sky = this.owner;
        boolean obscured = sky.settings.isOvercast();
        visible = !obscured;
        StarField sprite;
        sprite = this.starSprite;
        // Overcast skies hide the stars and return before the sun is read.
        if (obscured) {
            sprite.setVisible(visible);
            return;
        }

        float elevation = (float)sky.settings.context.model.astro.getSunMoonState().sun.elevation;
        float alpha;
        // Hidden at 1 and above, fully shown at -15 and below, linear in between.
        if (elevation >= 1.0F) {
            alpha = 0.0F;
        } else if (elevation <= -15.0F) {
            alpha = 1.0F;
        } else {
            // Example: elevation -7 gives (1 + 7) / 16 = 0.5.
            alpha = 1.0F * (1.0F - elevation) / 16.0F;
        }

        this.starAlpha = alpha;
        visible = alpha > 0.0F;
        sprite.setVisible(visible);
        // The glow follows the star visibility, but its alpha is left as is.
        this.glowSprite.setVisible(visible);
        if (!visible) {
            return;
        }

        this.updateAlpha();
    }

    public final void updateAlpha() {
        float y;
        y = this.height;
        // Height is NaN before layout, so alpha waits until a size exists.
        if (Float.isNaN(y)) {
            return;
        }

        HexColor sampleBuffer = this.tempPoint;
        HexColor color = this.owner.settings.refresher.getAlphaColorForRatio(y, sampleBuffer);
        float alpha = this.starAlpha;
        // Example: sky colour alpha 0.25 and starAlpha 0.5 give (1 - 0.25) * 0.5 = 0.375.
        float fade = (1.0F - color.alpha) * alpha;
        this.starSprite.setAlpha(fade);
    }
}

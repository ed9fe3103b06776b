/*
 * Colours the four corners of a landscape image with a seasonal material sampled at two distances.
 * The material is snow in winter when snowEnabled is set, and ground otherwise. Recolouring runs
 * on attach, if a display object exists, and on landscape updates that flag all-changed or
 * weather-changed. applySeasonTexture takes the image as dob itself or as dob's child named
 * content. It fills the stage's colorBuffer at endOffset and then at startOffset, and applies each
 * fill to two corners.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class SeasonalImageTask extends LandscapePart {
    public final float startOffset;
    public final float endOffset;
    public boolean snowEnabled;
    public final int mode;

    public SeasonalImageTask(String pathFromLandscapes, float startOffset, float endOffset) {
        super(pathFromLandscapes, 2);
        // mode is always 1 here, so endOffset colours corners 0 and 1 and startOffset colours
        // corners 2 and 3.
        this.mode = 1;
        this.setDistance(endOffset);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final void onAttachShallow() {
        if (this.dob == null) {
            return;
        }

        this.applySeasonTexture();
    }

    @Override
    public final void onDetachHook() {
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags flags) {
        if (!flags.allChanged && !flags.weatherChanged) {
            return;
        }

        this.applySeasonTexture();
    }

    public final void applySeasonTexture() {
        ScalableDisplayObject image;
        DisplayObject current;
        current = this.dob;
        if (!(current instanceof ScalableDisplayObject)) {
            // Any dob that is not scalable is cast to GroupActor; if it has no content child,
            // image stays null.
            image = (ScalableDisplayObject)((GroupActor)current).getChildByNameOrNull("content");
        } else {
            image = (ScalableDisplayObject)current;
        }

        // With no image, the part logs and returns without recolouring.
        if (image == null) {
            MpLoggerKt.severe("dob is not Image, dob=" + this.dob);
            if (this.dob != null) {
                Diagnostics.logSevere("dob name=", this.dob.getName());
            }

            return;
        }

        String seasonId;
        seasonId = this.getContext2().model.season.getSeasonId();
        String material;
        if (this.snowEnabled && AppUtilsKt.equalsNullSafe(seasonId, "winter")) {
            material = "snow";
        } else {
            material = "ground";
        }

        float[] verts;
        // One shared buffer is filled twice; the first corner pair is set before the second fill
        // overwrites it.
        verts = this.getStage2().colorBuffer;
        LandscapeContext.fillColor(this.getContext2(), verts, this.endOffset, material, 8);
        if (this.mode == 1) {
            image.setQuadCoords(0, verts);
            image.setQuadCoords(1, verts);
        } else {
            image.setQuadCoords(0, verts);
            image.setQuadCoords(3, verts);
        }

        LandscapeContext.fillColor(this.getContext2(), verts, this.startOffset, material, 8);
        if (this.mode == 1) {
            image.setQuadCoords(2, verts);
            image.setQuadCoords(3, verts);
        } else {
            image.setQuadCoords(1, verts);
            image.setQuadCoords(2, verts);
        }
    }
}

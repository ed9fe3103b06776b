/*
 * Shows the current location's district or name as a small text label, centred on a fixed point of
 * its container and tinted by the landscape's light. onAttach builds and adds the label, and
 * onDetach removes it. Each call to updateColors resets the label's text, position and colour, and
 * it relies on the label that onAttach created.
 */
package unnamed;

import java.util.HashMap;

public final class ValueLabelActor extends Gate {
    public TextField label;
    public float[] savedColorTransform;
    public float textScale;

    @Override
    public void onAttach() {
        TextStyle style = this.getStage().getUiManager().getLandscape().getMediumFontStyle();
        if (style == null) {
            // Without a medium font style the label is not created or attached, and a state error
            // is raised.
            ThrowHelpers.throwIllegalState("Required value was null.");
        } else {
            HashMap instancesByThread = Stage.instancesByThread;
            SelectionHolder font = AngleMath.currentForThread().getFontFace();
            this.label = new TextField(font, style);
            // Scale makes the text render at 14 density units whatever the style's size: density 2
            // with style.size 28 gives 1.0.
            this.textScale = 14.0F * this.getStage().getScaleProvider().getScale() / style.size;

            this.label.setScaleX(this.textScale);
            this.label.setScaleY(this.textScale);
            this.label.depth = 4;
            // Dividing by textScale cancels the label's scaling, so the gap shows as 1.5 times the
            // stage scale; with scale 2 and textScale 1 the spacing is 3.
            float spacing = this.getStage().getScaleProvider().getScale() * 1.5F / this.textScale;
            TextField fontCacheItem = this.label;
            // Layout is marked dirty only when the spacing actually changes.
            if (fontCacheItem.letterSpacing != spacing) {
                fontCacheItem.letterSpacing = spacing;
                fontCacheItem.layoutDirty = true;
            }
            fontCacheItem = this.label;
            fontCacheItem.setColor(7829367);
            GroupActor container = this.getContainer();
            fontCacheItem = this.label;
            container.addChild(fontCacheItem);
            super.onAttach();
        }
    }

    @Override
    public void onDetach() {
        GroupActor groupActor = this.getContainer();
        TextField fontCacheItem = this.label;
        groupActor.removeChild(fontCacheItem);
        super.onDetach();
    }

    // Gate's colour hook (onAttach and light changes call it).
    @Override
    public void updateColors() {
        float[] transform = this.savedColorTransform;
        super.updateColors();
        LocationInfo location = this.getContext2().model.location.getLocation();
        // With no location the label shows "?".
        String text = location != null ? location.getDistrictOrName() : "?";


        TextField fontCacheItem = this.label;
        fontCacheItem.setText(text);
        fontCacheItem = this.label;

        float baseX = this.getStage().getScaleProvider().getScale() * 201.5F / 2.0F;
        float width = fontCacheItem.getWidth();
        // Centres the label on baseX using its scaled width; with scale 2, baseX is 201.5, and a
        // width of 100 at textScale 1 gives x = 151.5.
        fontCacheItem.setX(baseX - width * this.textScale / 2.0F);
        fontCacheItem = this.label;

        float baseY = this.getStage().getScaleProvider().getScale() * 18.95F / 2.0F;
        float height = fontCacheItem.getHeight();
        // Y is centred the same way, on scale * 18.95 / 2.
        fontCacheItem.setY(baseY - height * this.textScale / 2.0F);
        fontCacheItem = this.label;
        float[] dest = fontCacheItem.requestColorTransform();
        Constants2.setColorFromArgbOffset(7829367, dest);
        // savedColorTransform is allocated on first use, sized to the label's colour array, and
        // reused on later calls.
        if (transform == null) {
            transform = new float[dest.length];
            this.savedColorTransform = transform;
        }
        float[] lightColors = transform;


        // The light colours for this distance fill the saved array, which is then multiplied into
        // the base colour held in dest.
        LandscapeContext.fillSkyColors$default(this.getContext(), lightColors, this.getDistance(), "light", 8);
        Constants2.multiplyRgba(dest, transform, null);
        fontCacheItem = this.label;
        fontCacheItem.colorTransform = dest;
    }

    public ValueLabelActor(String properties, float id) {
        super(properties, id);
    }
}

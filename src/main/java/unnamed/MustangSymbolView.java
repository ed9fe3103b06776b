/*
 * A vehicle actor for one symbol with two alternative clips, "sport" and "coupe", found in its
 * container when the actor is added. doAdded looks both clips up and shows only the one selected
 * by variantIndex. updateColorTransforms writes the actor's color into the shared colorBuffer and
 * applies the result to both clips. Calling it before doAdded has set the clips ends in
 * throwUninitialized.
 */
package unnamed;

public final class MustangSymbolView extends VehicleActor {
    public DisplayObject sportClip;
    public DisplayObject coupeClip;
    public int variantIndex = 1;

    @Override
    public final void updateColorTransforms() {
        super.updateColorTransforms();
        // Fills colorBuffer from the ARGB colorIndex, then multiplies it by baseColorTransform.
        // The third argument is null.
        int colorIndex = this.colorIndex;
        float[] transform = this.colorBuffer;
        Constants2.setColorFromArgb(colorIndex, transform);
        Constants2.multiplyRgba(transform, this.baseColorTransform, null);
        // The same transform array goes to both clips, so both always show the same color.
        DisplayObject clip = this.sportClip;

        if (clip == null) {
            Checks.throwUninitialized("sportDob");
            throw null;
        }

        clip.setColorTransform(transform);
        clip = this.sportClip;
        if (clip == null) {
            Checks.throwUninitialized("sportDob");
            throw null;
        }

        clip.applyColorTransform();
        clip = this.coupeClip;
        if (clip == null) {
            Checks.throwUninitialized("coupeDob");
            throw null;
        }

        clip.setColorTransform(transform);
        clip = this.coupeClip;
        if (clip == null) {
            Checks.throwUninitialized("coupeDob");
            throw null;
        }

        clip.applyColorTransform();
    }

    @Override
    public final void doAdded() {
        super.doAdded();
        this.sportClip = this.getContainer().getChildByName("sport");
        this.coupeClip = this.getContainer().getChildByName("coupe");
        DisplayObject clip = this.sportClip;
        if (clip == null) {
            Checks.throwUninitialized("sportDob");
            throw null;
        }

        // variantIndex 0 shows only sport and 1 shows only coupe. Any other value hides both, and
        // the default of 1 shows coupe.
        clip.setVisible(this.variantIndex == 0);
        clip = this.coupeClip;
        if (clip == null) {
            Checks.throwUninitialized("coupeDob");
            throw null;
        }

        clip.setVisible(this.variantIndex == 1);
    }

    public MustangSymbolView(StreetLife street) {
        super(street, "MustangSymbol");
        this.setWidth(167.0F);
        this.setOffset(81.0F, -25.0F);
        this.setScale(13.0F);
        // Each instance gets a color picked from the mediumColors palette.
        this.colorIndex = ArrayUtil.pick(ColorPalettes.mediumColors);
        this.primaryNames = new String[]{"sport_revv-01", "sport_revv-02"};
        this.fallbackNames = new String[]{TextStyle.nameOf(5)};
    }
}

/*
 * Supplies the "Angel" sprite as a view that always attaches and tints it from the landscape
 * light. On a shallow attach it updates the attachment first, so the view exists, and then applies
 * the light colour transform. It applies the tint again whenever the light or everything changes.
 */
package unnamed;

public final class AngelLandscape extends AttachableSprite {
    public AngelLandscape(String str, String str2, String str3) {
        super(str, str2, str3);
    }

    @Override
    public final void detachView() {
    }

    @Override
    public final GroupActor createView(SpriteTree spriteTree) {
        GroupActor findSprite = spriteTree.findSprite("Angel");
        // The getClass call fails with a NullPointerException when the tree has no "Angel" sprite,
        // so a missing sprite fails here and not later.
        findSprite.getClass();
        return findSprite;
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
        if (!weatherChangeFlags.allChanged && !weatherChangeFlags.lightChanged) {
            return;
        }
        applyLightTransform();
    }

    @Override
    public final boolean shouldAttach() {
        return true;
    }

    public final void applyLightTransform() {
        DisplayObject displayObject = this.viewNode;
        // viewNode exists only after attachment, which is why onAttachShallow calls
        // updateAttachment before this; calling it earlier throws an IllegalStateException.
        if (displayObject != null) {
            float[] colorTransform = displayObject.requestColorTransform();
            // The landscape context fills the transform array requested from the view, and the
            // values only take effect when the next line applies them.
            LandscapeContext.updateColorTransform(getLandscapeContext(), colorTransform, 225.0F, "light", 8);
            displayObject.applyColorTransform();
            return;
        }
        Assert.throwIllegalState("Required value was null.");
    }

    @Override
    public final void onAttachShallow() {
        updateAttachment();
        applyLightTransform();
    }

    @Override
    public final void onAttached() {
    }
}

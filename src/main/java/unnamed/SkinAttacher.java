/*
 * Styles a LabeledButton from a ButtonStyle in one of two ways chosen by variant. Both variants
 * run styleButton, take the style's font and install a default HighlightableItem skin named "skin"
 * over a NinePatchLayout of the style's buttonShape, with the same colour override and alpha 0.8.
 * Variant 0 also sets a pressed alpha of 0.4 and assigns the font before styleButton. Variant 1
 * assigns the font afterwards, so there the style's font replaces whatever styleButton set.
 */
package unnamed;

public final class SkinAttacher extends StateHandler {
    public final int variant;
    public final ButtonStyle style;

    public SkinAttacher(ButtonStyle style, int i) {
        this.variant = i;
        this.style = style;
    }

    @Override
    public final void handleState(SizedControl actor3) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException for any control that is not a LabeledButton,
                // in either branch.
                LabeledButton button = (LabeledButton) actor3;
                button.fontStyle = this.style.getFontStyle();
                this.style.styleButton(button);
                NinePatchLayout layout = new NinePatchLayout(this.style.buttonShape);
                HighlightableItem skin = new HighlightableItem(layout);
                skin.setName("skin");
                skin.defaultColorOverride = 4748965;
                skin.alphaOverride = 0.8f;
                skin.pressedAlphaOverride = 0.4f;
                button.setDefaultSkin(skin);
                return;
            default:
                // Unlike variant 0, this branch sets no pressedAlphaOverride, so the skin keeps
                // whatever default HighlightableItem has.
                LabeledButton skinnedActor = (LabeledButton) actor3;
                this.style.styleButton(skinnedActor);
                NinePatchLayout layout2 = new NinePatchLayout(this.style.buttonShape);
                HighlightableItem skin2 = new HighlightableItem(layout2);
                skin2.setName("skin");
                skin2.defaultColorOverride = 4748965;
                skin2.alphaOverride = 0.8f;
                skinnedActor.setDefaultSkin(skin2);
                skinnedActor.fontStyle = this.style.getFontStyle();
                return;
        }
    }
}

package unnamed;

/**
 * The header's up (back) arrow button: a LabeledButton whose icon is the arrow. The header shows
 * the arrow through upVisibleDelegate (the button's iconVisible property, descriptor 5) and
 * mirrors it in right-to-left locales through rtlDelegate (iconXFlip, descriptor 6).
 * HeaderPanel is its only user. The arrow texture and the press action are not set in the
 * tree, so the icon is set by whoever styles the button ("RsButtonTransparent").
 */
public final class UpButton extends LabeledButton {
    public final HudScreenBase host;
    /** The iconXFlip property: the arrow points the other way in right-to-left locales. */
    public final LazyImpl rtlDelegate;
    /** The iconVisible property: whether the up arrow shows. */
    public final LazyImpl upVisibleDelegate;

    public UpButton(HudScreenBase host) {
        this.host = host;
        this.rtlDelegate = this.iconXFlip;
        this.upVisibleDelegate = this.iconVisible;
    }
}

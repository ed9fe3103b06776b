package unnamed;

/**
 * A round HUD button with an icon: a LabeledButton styled by the rule named in styleName, whose
 * skin is the screen's shared style source.
 */
public final class RoundButton extends LabeledButton {
    public String styleName = "round-button";

    public final void setSkin(PooledBuffer skin) {
        setStyleSource(skin);
    }

    @Override
    public final String getStyleName() {
        return this.styleName;
    }
}

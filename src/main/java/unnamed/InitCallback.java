package unnamed;

/**
 * Reacts to a change of one of a button's observable properties (the kind is the property): the
 * text goes to the label, the icon and skin properties mark what onActivate must rebuild, and the
 * button is validated again.
 */
public final class InitCallback implements ScopeInitializer {
    public final LabeledButton button;
    public final int kind;

    public InitCallback(LabeledButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        LabeledButton button = this.button;
        switch (this.kind) {
            case 0:
                // text
                if (value != null) {
                    button.ensureLabel().setText((String) value);
                }
                break;
            case 1:
            case 2:
            case 13:
            case 14:
                // iconVisible, iconXFlip, iconAlign, iconColor
                button.iconDirty = true;
                break;
            case 3:
            case 4:
            case 5:
            case 11:
            case 12:
                // defaultSkin, focusedSkin, selectedSkin, state, selected
                button.skinDirty = true;
                if (this.kind == 11) {
                    // state: its listeners hear of the change
                    button.stateSignal.dispatch(button);
                }
                break;
            default:
                // gap and paddings only change the layout
                break;
        }
        button.scheduleValidation();
        return UnitValue.INSTANCE;
    }
}

package unnamed;

/**
 * Item holding a label that it writes under the label key.
 * */
public final class LabelItem extends ItemKey implements PlayerControl {

    public String label;

    public boolean isMergingSemantics() {
        return false;
    }

    public boolean isClosed() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public void setCallback(EventListener3 callback) {
        // Writes the current label, which may be null, under the label key.
        callback.set(AccessibilityKeys.LABEL, label);
    }
}

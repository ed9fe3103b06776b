package unnamed;

/**
 * The landscape organizer's current landscape section: the landscape shown on top (null when none)
 * and the toolbar menu offered for it. Compared by value, so observers hear only real changes.
 */
public final class CurrentSection {
    public LandscapeViewItem item;
    public MenuFlags options = new MenuFlags(false);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrentSection)) {
            return false;
        }
        CurrentSection section = (CurrentSection) other;
        return java.util.Objects.equals(item, section.item) && options.visible == section.options.visible
                && options.itemList.equals(section.options.itemList);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(item, options.visible, options.itemList);
    }

    @Override
    public String toString() {
        return "CurrentSection(item=" + item + ", options=" + options.itemList + ")";
    }
}

package unnamed;

/**
 * What the location properties screen shows in its home section: whether the section is shown,
 * whether home follows the current location (the switch and its icon), and the section title.
 */
public final class HomeSectionState {
    public boolean visible;
    public boolean useCurrentLocation;
    public String title;

    @Override
    public String toString() {
        return "HomeSectionState(visible=" + this.visible + ", useCurrentLocation=" + this.useCurrentLocation + ", title=" + this.title + ")";
    }
}

package unnamed;

/**
 * Entry whose label is a fixed string, the same on every call.
 */
public final class InterstitialAdUnit extends ListEntry {
    @Override
    public String getLabel() {
        return "ca-app-pub-0000000000000000/0000000000";
    }
}

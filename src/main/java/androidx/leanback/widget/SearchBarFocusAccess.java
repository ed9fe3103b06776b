package androidx.leanback.widget;

/**
 * Reaches leanback SearchBar's package-private focus handling (hiding the soft keyboard, the
 * deferred auto-start of recognition, the UI update for a focus change), for the tree's copy of
 * its focus listeners (unnamed.SearchBarFocusListener2).
 */
public final class SearchBarFocusAccess {
    private SearchBarFocusAccess() {
    }

    /** Hides the soft keyboard from the bar's text editor. */
    public static void hideNativeKeyboard(SearchBar bar) {
        bar.hideNativeKeyboard();
    }

    /** Whether recognition is to start when the speech orb first gains focus. */
    public static boolean isAutoStartRecognition(SearchBar bar) {
        return bar.mAutoStartRecognition;
    }

    public static void setAutoStartRecognition(SearchBar bar, boolean autoStart) {
        bar.mAutoStartRecognition = autoStart;
    }

    /** Updates the bar's colours and hint for the focus state. */
    public static void updateUi(SearchBar bar, boolean hasFocus) {
        bar.updateUi(hasFocus);
    }
}

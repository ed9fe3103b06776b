package androidx.leanback.widget;

/**
 * Reaches leanback SearchBar's package-private editor parts for the tree's copies of its runnables
 * and editor-action listener (unnamed.SearchBarRunnable, unnamed.SearchActionListener,
 * unnamed.KeyAction): the query text editor, the query setter and the delayed start of speech
 * recognition after the IME "go" action (keyboard hiding is in SearchBarFocusAccess).
 */
public final class SearchBarEditorAccess {
    private SearchBarEditorAccess() {
    }

    /** The bar's query text editor. */
    public static SearchEditText editorOf(SearchBar bar) {
        return bar.mSearchTextEditor;
    }

    /** Sets the query from the editor text and tells the listener of the change. */
    public static void setSearchQueryInternal(SearchBar bar, String query) {
        bar.setSearchQueryInternal(query);
    }

    /** Asks for recognition to start and moves focus to the speech orb, which starts it. */
    public static void focusSpeechOrb(SearchBar bar) {
        bar.mAutoStartRecognition = true;
        bar.mSpeechOrbView.requestFocus();
    }
}

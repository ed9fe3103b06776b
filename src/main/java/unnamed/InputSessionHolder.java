package unnamed;

/**
 * Holds the text-input session that is open for a composable input field (WeatherLambda kind 9
 * opens one; KindedDisposable kind 2 closes and drops it), null while none is open.
 */
public final class InputSessionHolder {
    public EditorSession session;
}

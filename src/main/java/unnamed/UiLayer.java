package unnamed;

/**
 * The overlay layer of a stage's UI (ScaleProvider.layer): content is what it shows in front of
 * the landscape, null while it shows nothing.
 */
public final class UiLayer {
    public DisplayObject content;
}

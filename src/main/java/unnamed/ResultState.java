package unnamed;

/**
 * The state of an image painter's load (SuccessState is the loaded one): each state tells the
 * painter it currently draws with.
 */
public abstract class ResultState {
    public abstract Painter getPainter();
}

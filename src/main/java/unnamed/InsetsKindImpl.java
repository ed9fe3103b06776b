package unnamed;

/**
 * A kind of window insets with its rulers (Compose's WindowInsetsRulersImpl): the rulers of the
 * insets as they are now and of the largest insets the kind can take.
 */
public final class InsetsKindImpl implements InsetsKind {
    public final String name;
    public final RectRulers currentRuler;
    public final RectRulers maximumRuler;

    public InsetsKindImpl(String name) {
        this.name = name;
        this.currentRuler = new RectRulers(name);
        this.maximumRuler = new RectRulers(name + " maximum");
    }
}

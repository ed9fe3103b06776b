package unnamed;

/**
 * A kind of window insets that rulers are provided for (Compose's WindowInsetsRulers): status
 * bars, navigation bars, the keyboard... InsetsKindImpl is the one kind of kind the copy has.
 */
public interface InsetsKind {
}

package unnamed;

/**
 * The listener that the TV root layout holds; the layout reads the focus target's controller from
 * it.
 */
public interface OnChildFocusListener {
}

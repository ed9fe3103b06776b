package unnamed;

/**
 * A layer of the small clock view (ClockSmallViewController.clockLayer and sizeLayer). Nothing in
 * the tree sets or reads one, so the type holds nothing.
 */
public final class Layer {
}

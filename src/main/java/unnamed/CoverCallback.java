package unnamed;

/**
 * The action that a click on the landscape cover runs (CoverViewModel.clickAction); the cover
 * fragment invokes it, when one is set, on a click.
 */
public interface CoverCallback {
    Object invoke();
}

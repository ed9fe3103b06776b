package unnamed;

/**
 * What the window-insets rulers block of an owner view (TaskLambda, case 2) is made over: the
 * owner view whose insets it provides as rulers.
 */
public final class HostOwner {
    public final OwnerView view;

    public HostOwner(OwnerView view) {
        this.view = view;
    }
}

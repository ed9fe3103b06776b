/*
 * A deferred factory whose invoke builds a new object around the shared source each time it is
 * called. The index chooses the type: 0 gives a LandscapeActionsPanel, and any other value gives a
 * LandscapeActionsContainer.
 */
package unnamed;

public final class DeferredInstance implements NoArgAction {

    public final int index;

    public final LandscapeActionsPanel2 source;

    public DeferredInstance(LandscapeActionsPanel2 source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (index) {

            case 0:
                return new LandscapeActionsPanel(source);

            default:
                // Any index other than 0 falls through to here, including negative ones.
                return new LandscapeActionsContainer(source);


        }
    }
}

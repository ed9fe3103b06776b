package unnamed;

/**
 * Adds the context values at indexes 0, 1 and 2 to the tags, in that order.
 */
public final class ThreeIntSequence extends BaseAction {
    public static final ThreeIntSequence DEFAULT;

    @Override
    public final void apply(ActionContext context, ActionTags tags, ActionSink sink, ActionState state, ActionEvent event) {
        tags.add(
            context.get(0),
            context.get(1),
            context.get(2)
        );
    }

    static {
        // Shared instance that passes 3, 0 and 2 to the base action.
        DEFAULT = new ThreeIntSequence(3, 0, 2);
    }

    public ThreeIntSequence(int index1, int index2, int index3) {
        super(index1, index2, index3);
    }
}

package unnamed;

public final class ClearStep extends BaseAction {
    public static final ClearStep INSTANCE = new ClearStep(0, 0, 3);

    @Override
    public final void onStep(ActionContext context, ActionTags tags, ActionSink entry, ActionState state, ActionEvent event) {
        // Removes every tag; the sink, state and event are not used.
        tags.clearAll();
    }

    public ClearStep(int first, int second, int third) {
        super(first, second, third);
    }
}

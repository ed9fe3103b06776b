package unnamed;

public final class NoOpAction extends BaseAction {
    public static final NoOpAction INSTANCE = new NoOpAction(0, 0, 3);

    @Override
    public final void perform(ActionContext actionContext, ActionTags actionTags, ActionSink actionSink, ActionState actionState, ActionEvent actionEvent) {
        // Emits 0 without acting, so callers can treat it as a completed action.
        actionSink.emit(0);
    }

    public NoOpAction(int i, int layer, int flags) {
        super(i, layer, flags);
    }
}

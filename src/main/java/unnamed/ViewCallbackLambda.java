package unnamed;

/**
 * A view model's result callback wrapped so that it waits while the view is paused. Kind 0: the
 * sky cutout editor (CutoutEditViewModel.beforeOpenView) hands the editor's result (the navigation
 * result and the mask) to the caller's callback as a MultiCaseTask (kind 0); while the fragment is
 * paused (canFinishImmediately) the task is kept as the view model's pending action, which
 * SkyCutoutFragment.onResume runs, otherwise it runs now.
 */
public final class ViewCallbackLambda implements BinaryFunction {
    public final int kind;
    public final Object owner;
    public final BinaryFunction callback;

    public ViewCallbackLambda(int kind, Object owner, BinaryFunction callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result, Object mask) {
        CutoutEditViewModel viewModel = (CutoutEditViewModel) this.owner;
        MultiCaseTask task = new MultiCaseTask(viewModel, this.callback, result, mask, 0);
        if (viewModel.canFinishImmediately) {
            viewModel.pendingAction = task;
        } else {
            task.invoke();
        }
        return UnitValue.INSTANCE;
    }
}

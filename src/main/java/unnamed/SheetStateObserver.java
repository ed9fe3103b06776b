/*
 * Fills a sheet's accessibility semantics each time it is invoked with the semantics receiver. A
 * collapse action is always set. A partial-expand action is added when the sheet's current value
 * is PartiallyExpanded; otherwise an expand action is added only if the drag anchors contain
 * PartiallyExpanded.
 */
package unnamed;

public final class SheetStateObserver extends ComposableLambdaBase implements Callback2 {
    public final SheetController viewModel;
    public final String collapsedTag;
    public final String partialTag;
    public final String expandedTag;
    public final NoArgAction callback;
    public final NpSource dragState;

    public SheetStateObserver(SheetController holder, String str, String str2, String str3, NoArgAction action, NpSource npSource) {
        super(1);
        this.viewModel = holder;
        this.collapsedTag = str;
        this.partialTag = str2;
        this.expandedTag = str3;
        this.callback = action;
        this.dragState = npSource;
    }

    @Override
    public final Object invoke(Object event) {
        EventListener3 viewEvents = (EventListener3) event;
        ActionAdapter dragEndEvent = new ActionAdapter(2, this.callback);
        Property2[] tags = SemanticSetters.delegatedProperties;

        viewEvents.set(SheetSemanticsActions.collapseAction, new AccessibilityAction(collapsedTag, dragEndEvent));

        SheetController viewModel = this.viewModel;
        LandscapeItemRepository draggableState = viewModel.dragState;
        // The current sheet value is read from the drag state's Compose State when invoked.
        SheetState value = (SheetState) ((androidx.compose.runtime.State) draggableState.getCategoryToken()).getValue();
        NpSource dragState = this.dragState;
        if (value == SheetState.PartiallyExpanded) {
            ViewAttachCleanup partialCallback = new ViewAttachCleanup(viewModel, 1, dragState, viewModel);
            viewEvents.set(SheetSemanticsActions.partialExpandAction, new AccessibilityAction(partialTag, partialCallback));
        } else if (draggableState.getState().anchors.containsKey(SheetState.PartiallyExpanded)) {
            ActionLambda expandedCallback = new ActionLambda(9, viewModel, dragState);
            viewEvents.set(SheetSemanticsActions.expandAction, new AccessibilityAction(expandedTag, expandedCallback));
        }

        return Unit.INSTANCE;
    }
}

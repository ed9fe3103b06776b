/*
 * Continuation frame for MultiPanelController.ensureLoaded: each resume stores the result, sets
 * the top bit of label while keeping its lower bits, and re-enters ensureLoaded with this frame.
 */
package unnamed;

public final class ContinuationImpl extends ContinuationImpl2 {
    public final MultiPanelController controller;
    public MultiPanelController savedController;
    public Resettable savedResettable;
    public int label;
    public Object result;

    public ContinuationImpl(MultiPanelController multiPanelController, ContinuationImpl2 completion) {
        super(completion);
        this.controller = multiPanelController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.ensureLoaded(this);
    }
}

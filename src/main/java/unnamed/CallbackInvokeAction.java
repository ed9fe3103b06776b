/*
 * Processing step whose execute reads a Callback2 from slot 0 of the context buffer and an
 * argument from slot 1, then calls the callback with that argument.
 */
package unnamed;

public final class CallbackInvokeAction extends IndexedProcessingStep {
    public static final CallbackInvokeAction INSTANCE = new CallbackInvokeAction(0, 2, 1);

    @Override
    public final void execute(ObjectRingBuffer context, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent event) {
        Callback2 callback = (Callback2) context.objectAt(0);
        Object value = context.objectAt(1);
        callback.invoke(value);
    }

    public CallbackInvokeAction(int first, int second, int third) {
        super(first, second, third);
    }
}

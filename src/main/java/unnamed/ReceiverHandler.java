/*
 * A bound two-argument function whose kind picks between two bodies. Kind 0 handles a focus change
 * on a CommentPoller: on gain it launches work, pins an observed handle and emits a fresh
 * callback; on loss it releases the handle and emits the old callback wrapped. Any other kind
 * tests one element of a TypeDescriptor and stores the answer in the DescriptorReader's isReading.
 */
package unnamed;

public final class ReceiverHandler extends BoundFunctionReference implements BinaryFunction {
    public final int kind;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                FocusStatus oldState = (FocusStatus) first;
                FocusStatus newState = (FocusStatus) second;
                CommentPoller commentPoller = (CommentPoller) this.receiver;
                // Nothing happens unless the poller is attached and the focused flag actually
                // differs between the old and new status.
                if (commentPoller.isAttached()) {
                    boolean a = newState.isFocused();
                    if (a != oldState.isFocused()) {
                        commentPoller.isFocused = a;
                        DelegatingFunction delegatingFunction = commentPoller.activeChangeCallback;
                        if (delegatingFunction != null) {
                            // The active-change callback, if set, gets the new focus value before
                            // any other work.
                            delegatingFunction.invoke(Boolean.valueOf(a));
                        }
                        if (a) {
                            CoroutineUtils.launchCoroutine(commentPoller.getCoroutineScope(), null, new SuspendBlock(commentPoller, null, 4), 3);
                            // The handle read back from the holder after observeReads is pinned if
                            // present and kept as activeHandle.
                            ValueHolder3 valueHolder3 = new ValueHolder3();
                            ViewBridge.observeReads(commentPoller, new DispatchingThunk(15, valueHolder3, commentPoller));
                            RefCountedItem item = (RefCountedItem) valueHolder3.value;
                            if (item != null) {
                                item.pin();
                            }
                            commentPoller.activeHandle = item;
                            LayoutHostNode layoutNode = commentPoller.layoutNode;
                            // On gain the node is invalidated only when its head node is attached;
                            // on loss it is always invalidated.
                            if (layoutNode != null && layoutNode.nodes.head.attached) {
                                commentPoller.invalidateNode();
                            }
                        } else {
                            // The release pairs with the pin made on focus gain, and the field is
                            // cleared afterwards.
                            RefCountedItem activeHandle = commentPoller.activeHandle;
                            if (activeHandle != null) {
                                activeHandle.release();
                            }
                            commentPoller.activeHandle = null;
                            commentPoller.invalidateNode();
                        }
                        // Semantics are invalidated on both gain and loss.
                        IndexChecker.requireLayoutNode(commentPoller).invalidateSemantics();
                        EventChannel eventChannel = commentPoller.eventChannel;
                        if (eventChannel != null) {
                            // At most one callback stays current. Any previous one is emitted
                            // wrapped and cleared, and on gain a fresh PlaceholderCallback is
                            // emitted and stored.
                            PlaceholderCallback previousCallback = commentPoller.currentCallback;
                            if (a) {
                                if (previousCallback != null) {
                                    commentPoller.emit(eventChannel, new WrapperHolder2(previousCallback));
                                    commentPoller.currentCallback = null;
                                }
                                PlaceholderCallback newCallback = new PlaceholderCallback();
                                commentPoller.emit(eventChannel, newCallback);
                                commentPoller.currentCallback = newCallback;
                            } else if (previousCallback != null) {
                                commentPoller.emit(eventChannel, new WrapperHolder2(previousCallback));
                                commentPoller.currentCallback = null;
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            default:
                TypeDescriptor descriptor = (TypeDescriptor) first;
                // Element index to test; e.g. a non-optional element with a nullable type yields
                // true, while an optional one yields false.
                int intValue = ((Number) second).intValue();
                DescriptorReader receiver = (DescriptorReader) this.receiver;
                boolean z = false;
                // True only when the element is not optional and its type is nullable.
                // The result is both stored in isReading and returned.
                if (!descriptor.isElementOptional(intValue) && descriptor.getElementType(intValue).isNullable()) {
                    z = true;
                }
                receiver.isReading = z;
                return Boolean.valueOf(z);
        }
    }

    public ReceiverHandler(int arity, Object boundReceiver, Class ownerClass, String name, String signature, int flags, int kind) {
        super(arity, flags, ownerClass, boundReceiver, name, signature);
        this.kind = kind;
    }
}

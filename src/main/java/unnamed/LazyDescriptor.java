/*
 * Descriptor that defers building its real descriptor. The constructor's action is wrapped in a
 * LazyValue that is read when a delegating member is first called. Element count, name, kind,
 * element names, types, indexes and element annotations all come from that result. Inline and
 * nullable are answered as false, and annotations as an empty list, without forcing the delegate.
 */
package unnamed;

import java.util.List;

public final class LazyDescriptor implements TypeDescriptor {
    public final LazyValue lazyDelegate;

    public LazyDescriptor(NoArgAction action) {
        lazyDelegate = new LazyValue(action);
    }

    @Override
    public final int getElementsCount() {
        return getDescriptor().getElementsCount();
    }

    /**
     * Every delegating method goes through here, so whichever is called first triggers the action.
     */
    public final TypeDescriptor getDescriptor() {
        return (TypeDescriptor) lazyDelegate.getValue();
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final String getName() {
        return getDescriptor().getName();
    }

    @Override
    public final String getElementName(int index) {
        return getDescriptor().getElementName(index);
    }

    @Override
    public final AppContainer getKind() {
        return getDescriptor().getKind();
    }

    @Override
    public final int getElementIndex(String name) {
        // A null name fails here with a NullPointerException before the delegate is read.
        name.getClass();
        return getDescriptor().getElementIndex(name);
    }

    @Override
    public final List getAnnotations() {
        return EmptyItems.INSTANCE;
    }

    @Override
    public final TypeDescriptor getElementType(int index) {
        return getDescriptor().getElementType(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        return getDescriptor().getElementAnnotations(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        return getDescriptor().isElementOptional(index);
    }
}

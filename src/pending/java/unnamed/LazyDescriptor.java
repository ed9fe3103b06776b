package unnamed;

import java.util.List;

/**
 * Defers building the real descriptor until first use. getSize, getName and the indexed queries
 * all resolve lazyDelegate. isInline, isNullable and the top-level getAnnotations answer fixed
 * values without resolving it.
 */
public final class LazyDescriptor implements TypeDescriptor {
    public final LazyValue lazyDelegate;

    public LazyDescriptor(NoArgAction action) {
        lazyDelegate = new LazyValue(action);
    }

    @Override
    public final int getSize() {
        return getDescriptor().getSize();
    }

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
    public final String getNameAt(int index) {
        return getDescriptor().getNameAt(index);
    }

    @Override
    public final MemoryUtils getKind() {
        return getDescriptor().getKind();
    }

    @Override
    public final int indexOfName(String name) {
        name.getClass();
        return getDescriptor().indexOfName(name);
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
    public final List getAnnotationsAt(int index) {
        return getDescriptor().getAnnotationsAt(index);
    }

    @Override
    public final boolean isFlexibleAt(int index) {
        return getDescriptor().isFlexibleAt(index);
    }
}

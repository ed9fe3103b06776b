/*
 * Describes a list-like serial type in which every index shares one element descriptor, and
 * subclasses supply only the type name. That name doubles as the descriptor's name, its text form
 * and part of its equality. Methods that take an index reject negative values but set no upper
 * bound, since no list length is known here.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The descriptor of a list-like structure (kotlinx serialization's ListLikeDescriptor): one
 * element descriptor shared by every index, element names that are the indices as text, and the
 * LIST kind (IntConstantKind.SECONDARY). getTypeName is its serial name.
 */
public abstract class ListTypeDescriptor implements TypeDescriptor {
    public final TypeDescriptor elementDescriptor;

    public ListTypeDescriptor(TypeDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }

    public abstract String getTypeName();

    @Override
    public final String getName() {
        return getTypeName();
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        try {
            // A name such as "a" fails with IllegalArgumentException, while "-1" parses and is
            // returned as -1 without the negative check the other index methods use.
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a valid list index");
        }
    }

    @Override
    public final int getElementsCount() {
        // A single element slot stands for every index, so the count stays 1 whatever the list's
        // length.
        return 1;
    }

    @Override
    public final String getElementName(int index) {
        // Any int maps to its decimal text, so 3 gives "3" and -2 gives "-2", with no index check.
        return String.valueOf(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        requireIndex(index);
        return Collections.emptyList();
    }

    @Override
    public final List getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public final AppContainer getKind() {
        return IntConstantKind.SECONDARY;
    }

    @Override
    public final TypeDescriptor getElementType(int index) {
        requireIndex(index);
        return this.elementDescriptor;
    }

    @Override
    public final boolean isElementOptional(int index) {
        requireIndex(index);
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    private void requireIndex(int index) {
        // Only the lower bound is checked, so index 1000 passes because one descriptor serves
        // every position.
        if (index < 0) {
            throw new IllegalArgumentException("Illegal index " + index + ", " + getTypeName() + " expects only non-negative indices");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListTypeDescriptor)) {
            return false;
        }
        ListTypeDescriptor that = (ListTypeDescriptor) other;
        // Equality needs both the element descriptor and the type name to match; two different
        // subclasses with the same name and element descriptor compare equal.
        return this.elementDescriptor.equals(that.elementDescriptor) && getTypeName().equals(that.getTypeName());
    }

    @Override
    public int hashCode() {
        // The element hash times 31 plus the name hash keeps hashing consistent with equals.
        return this.elementDescriptor.hashCode() * 31 + getTypeName().hashCode();
    }

    @Override
    public String toString() {
        return getTypeName() + "(" + this.elementDescriptor + ")";
    }
}

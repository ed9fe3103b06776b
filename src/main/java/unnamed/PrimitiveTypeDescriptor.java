/*
 * Answers the element queries of a serialization descriptor for a value with no elements: the
 * count is zero, the class-level annotation list is empty, and each lookup by index or name throws
 * the same IllegalStateException. Name, kind and the inline flag are returned as the constructor
 * received them.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The descriptor of a primitive value (kotlinx serialization's PrimitiveSerialDescriptor, and with
 * inline set its InlinePrimitiveDescriptor for the unsigned value classes): a serial name and a
 * primitive kind (one of ProgressBarRangeInfo's shared kinds), and no elements.
 */
public final class PrimitiveTypeDescriptor implements TypeDescriptor {
    public final String serialName;
    public final AppContainer kind;
    public final boolean inline;

    public PrimitiveTypeDescriptor(String serialName, AppContainer kind, boolean inline) {
        this.serialName = serialName;
        this.kind = kind;
        this.inline = inline;
    }

    /**
     * Shared by every per-element query; the message names serialName, e.g. "Primitive descriptor
     * kotlin.Int does not have elements".
     */
    private IllegalStateException noElements() {
        return new IllegalStateException("Primitive descriptor " + this.serialName + " does not have elements");
    }

    @Override
    public String getName() {
        return this.serialName;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public int getElementIndex(String name) {
        throw noElements();
    }

    @Override
    public int getElementsCount() {
        // Zero, so a caller looping from 0 below getElementsCount() never reaches the throwing
        // index queries.
        return 0;
    }

    @Override
    public String getElementName(int index) {
        throw noElements();
    }

    @Override
    public List getElementAnnotations(int index) {
        throw noElements();
    }

    @Override
    public List getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public AppContainer getKind() {
        return this.kind;
    }

    @Override
    public TypeDescriptor getElementType(int index) {
        throw noElements();
    }

    @Override
    public boolean isElementOptional(int index) {
        throw noElements();
    }

    @Override
    public boolean isInline() {
        // PrimitiveSerializerElement passes the wrapped kotlinx descriptor's own isInline here.
        return this.inline;
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + this.serialName + ")";
    }
}

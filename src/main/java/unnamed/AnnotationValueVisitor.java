/*
 * Callback contract for walking one annotation value at a time, with one visit method per
 * primitive kind plus strings and enums. visitAnnotation and visitArray return handlers for nested
 * values, and visitEnd marks the close of the current value.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

public interface AnnotationValueVisitor {
    CompositeEncoder visitAnnotation(TypeDescriptor typeDescriptor);

    /**
     * Elements of the array are sent to the returned visitor rather than to this one.
     */
    AnnotationValueVisitor visitArray(TypeDescriptor typeDescriptor);

    void visitBoolean(boolean z);

    void visitByte(byte b);

    void visitChar(char c);

    void visitDouble(double d);

    void visitEnd();

    void visitEnum(ElementSerializer elementSerializer, Object obj);

    void visitFloat(float f);

    void visitInt(int i);

    void visitIntElement(TypeDescriptor typeDescriptor, int i);

    void visitLong(long j);

    void visitShort(short s);

    void visitString(String str);

    ProfileInstallerCallback getDescriptor();
}

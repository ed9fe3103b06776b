/*
 * Serializes the Unit value through UnitSerializer2. deserialize lets the delegate consume the
 * input and then returns UnitValue.INSTANCE, whatever the delegate produced. serialize casts the
 * value to UnitValue before passing it on.
 */
package unnamed;

public final class UnitSerializer implements ElementSerializer {
	public static final UnitSerializer INSTANCE = new UnitSerializer();
	public final UnitSerializer2 delegate = new UnitSerializer2();

	@Override
	public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
		this.delegate.deserialize(decoder);
		return UnitValue.INSTANCE;
	}

	@Override
	public final TypeDescriptor getDescriptor() {
		return this.delegate.getDescriptor();
	}

	@Override
	public final void serialize(AnnotationValueVisitor encoder, Object obj) {
		UnitValue unitvalue = (UnitValue) obj;
		// A null value fails here with NullPointerException, before the delegate is called.
		unitvalue.getClass();
		this.delegate.serialize(encoder, unitvalue);
	}
}

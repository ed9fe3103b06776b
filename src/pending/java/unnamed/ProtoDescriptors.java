/*
 * One shared converter built from the STRING and MESSAGE field types and the MessageFactory
 * default instance.
 */
package unnamed;

public abstract class ProtoDescriptors {

	public static final FieldTypeConverter fieldTypeConverter = new FieldTypeConverter(FieldType.STRING, FieldType.MESSAGE, MessageFactory.getDefaultInstance());
}

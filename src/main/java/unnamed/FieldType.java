/*
 * Lists field value kinds, each with its default value: zero, false, an empty String or
 * ByteString, and null for ENUM and MESSAGE.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType {
   INT(0),
   LONG(0L),
   FLOAT(0.0F),
   DOUBLE(0.0D),
   BOOLEAN(false),
   STRING(""),
   BYTE_STRING(androidx.datastore.preferences.protobuf.ByteString.EMPTY),
   ENUM(null),
   MESSAGE(null);

   public final Object defaultValue;

   private FieldType(Serializable defaultValue) {
      this.defaultValue = defaultValue;
   }
}

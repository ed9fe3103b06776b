package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the class of a named companion object that holds a class's serializer (kotlinx's
 * NamedCompanion); retained at runtime so the serializer lookup can find it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ContainsSerializer {
}

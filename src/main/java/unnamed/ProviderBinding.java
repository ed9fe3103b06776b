/*
 * Annotation kept at runtime that names a class through with(), which defaults to
 * ElementSerializer.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProviderBinding {

    Class<?> with() default ElementSerializer.class;
}

/*
 * A runtime-visible annotation that names one lifecycle event as its value.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ParamBinding {
    androidx.lifecycle.Lifecycle.Event value();
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member kept only so that older callers of the delegate accessor still link.
 */
@Retention(RetentionPolicy.CLASS)
public @interface DeprecatedDelegate {
}

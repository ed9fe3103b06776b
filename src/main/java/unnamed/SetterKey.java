package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Sets one property of a layout node that a composition emits (Compose's ComposeUiNode setters:
 * measure policy, composition locals, composite key hash, modifier). The composer applies it to
 * the current node with the new value (Composer.apply).
 */
public interface SetterKey extends Function2<Object, Object, kotlin.Unit> {
}

/*
 * Renders a value with a content lambda through a Compose Composer and change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposableContent extends BinaryFunction, kotlin.jvm.functions.Function3<Object, Object, Object, Object>, ItemRenderer {
	void renderContent(Object value, ContentLambda content, Composer composer, int changed);
}

/*
 * Adapts a two-argument call to one of two static helpers in MeasureUnconstrainedViewWidthKt. The
 * first argument is cast to ComposableListFactory and passed with the second argument, the stored
 * content and the stored measurer.
 */
package unnamed;

import com.vk.id.onetap.compose.util.MeasureUnconstrainedViewWidthKt;

import kotlin.jvm.functions.Function3;

public final class UnconstrainedWidthMeasurer implements BinaryFunction {
    public final int kind;
    public final Function3 measurer;
    public final BinaryFunction content;

    public UnconstrainedWidthMeasurer(
        BinaryFunction content,
        Function3 measurer,
        int kind
    ) {
        this.kind = kind;
        this.content = content;
        this.measurer = measurer;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Function3 measurer = this.measurer;
        BinaryFunction content = this.content;
        // A first argument that is not a ComposableListFactory fails here with a
        // ClassCastException.
        ComposableListFactory factory = (ComposableListFactory) first;
        // The served b/f take the second argument as a plain Object.
        Object composer = second;
        Object result;
        // Any nonzero kind selects b; only kind 0 selects f.
        if (kind != 0) {
            result = MeasureUnconstrainedViewWidthKt.b(content, measurer, factory, composer);
        } else {
            result = MeasureUnconstrainedViewWidthKt.f(content, measurer, factory, composer);
        }

        return result;
    }
}

/*
 * Builds the lazy grid's own measure lambda from outside its package and forwards measuring to it.
 * The constructor loads that class by name, calls its first declared constructor with the state,
 * item provider, slots, arrangements, coroutine scope, graphics context and sticky-item placement,
 * and keeps the instance. Each call to invoke then hands the measure scope and constraints
 * straight to it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.Constraints;
import java.lang.reflect.Constructor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The measure policy of a vertical, not reversed lazy grid: the served one that the foundation's
 * LazyGrid remembers (its private lambda, made here through reflection).
 */
public final class ListMeasurePolicy implements Function2<LazyLayoutMeasureScope, Constraints, MeasureResult> {
    private static final String POLICY_CLASS = "androidx.compose.foundation.lazy.grid.LazyGridKt$rememberLazyGridMeasurePolicy$1$1";

    private final Function2<Object, Object, Object> policy;

    @SuppressWarnings("unchecked")
    public ListMeasurePolicy(LazyGridState state, PaddingValues contentPadding, Function0<? extends LazyGridItemProvider> itemProvider,
            LazyGridSlotsProvider slots, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement,
            CompositionScopedCoroutineScopeCanceller scope, GraphicsContext graphics, StickyItemsPlacement stickyItems) {
        try {
            // Arguments are passed by position, so their order and the two boolean literals must
            // match that constructor's parameter list; an argument mismatch throws
            // IllegalArgumentException, which the catch below does not take.
            Constructor<?> constructor = Class.forName(POLICY_CLASS).getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            policy = (Function2<Object, Object, Object>) constructor.newInstance(state, true, contentPadding, false, itemProvider, slots,
                    verticalArrangement, horizontalArrangement, scope.getCoroutineScope(), graphics, stickyItems);
        } catch (ReflectiveOperationException e) {
            // Class lookup, access or construction failures surface as IllegalStateException when
            // VerticalList builds the policy.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final MeasureResult invoke(LazyLayoutMeasureScope scope, Constraints constraints) {
        return (MeasureResult) policy.invoke(scope, constraints);
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.TypeIntrinsics;

public final class IdGenerator {
    /**
     * The last id handed to a layout node; each new or reused node takes the next one.
     */
    public static final AtomicInteger counter = new AtomicInteger();

    /**
     * Insets of zero on every side.
     */
    public static final LayoutMeasurer EMPTY = new LayoutMeasurer() {
        @Override
        public int getMinWidth(UnitConverter context) {
            return 0;
        }

        @Override
        public int getMinWidthFor(UnitConverter context, LayoutDirection direction) {
            return 0;
        }

        @Override
        public int getMinHeight(UnitConverter context) {
            return 0;
        }

        @Override
        public int getMinHeightFor(UnitConverter context, LayoutDirection direction) {
            return 0;
        }
    };

    /**
     * Fails with a ClassCastException unless function is a function of that many arguments.
     */
    public static final void checkArity(int arity, Object function) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    /**
     * The modifier with every composed factory in it replaced by what the factory builds here.
     */
    public static final Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static final Modifier resolveModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}

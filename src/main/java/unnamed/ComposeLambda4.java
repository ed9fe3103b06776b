/*
 * A two-argument function whose behavior is fixed at construction by kind: invoke receives a
 * Composer and an Integer of change flags and routes them, together with the captured object and
 * the stored int, to one of four calls. Kinds 0 and 2, and any other value, forward all four
 * values to an external composable function; kind 1 renders a single item of a lazy grid and
 * returns UnitValue.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;
import com.vk.id.onetap.common.progress.style.InternalCircleProgressStyle;
import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;
import com.vk.id.onetap.compose.progress.CircleProgressKt;
import com.vk.id.util.UpdateLocaleKt;

public final class ComposeLambda4 implements BinaryFunction {
    public final int kind;
    public final Object captured;
    public final int param;

    /**
     * The constructor takes param first and kind second, unlike the field order, so call sites
     * must pass (param, kind, captured).
     */
    public ComposeLambda4(int param, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.param = param;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        int param = this.param;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                return CircleProgressKt.b((InternalCircleProgressStyle)captured, param, (Composer)first, (Integer)second);
            case 1:
                {
                    LazyItemProvider provider = (LazyItemProvider)captured;
                    Composer composer = (Composer)first;
                    int intValue = (Integer)second;
                    // shouldExecute is told whether the two low flag bits differ from the pattern
                    // 2, plus the value of bit 0; when it answers false the item's group is
                    // skipped instead of rendered.
                    boolean skipping = (intValue & 3) != 2;
                    int bits = intValue & 1;
                    Composer state = composer;
                    if (state.shouldExecute(skipping, bits)) {
                        // param is a global item index: the interval holding it is looked up and
                        // its start subtracted, so an interval starting at 10 turns param 13 into
                        // local index 3.
                        SourceRange range = provider.intervals.intervalList.get(param);
                        int index = param - range.startIndex;
                        ComposableContent content = (ComposableContent)range.source.item;
                        Integer integer = index;
                        Integer integer1 = 6;
                        content.render(androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl.INSTANCE, integer, state, integer1);
                    } else {
                        state.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                return UpdateLocaleKt.a((BinaryFunction)captured, param, (Composer)first, (Integer)second);
            default:
                return VKIDButtonKt.a((InternalVKIDButtonStyle)captured, param, (Composer)first, (Integer)second);
        }
    }
}

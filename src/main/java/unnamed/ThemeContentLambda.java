package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The content of ThemeWrapperKt.ProvideTheme: provides the theme typography's bodyLarge as the
 * text style around the given content.
 */
public final class ThemeContentLambda implements BinaryFunction {
    public final Typography typography;
    public final Function2 content;

    public ThemeContentLambda(Typography typography, Function2 content) {
        this.typography = typography;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer impl = (Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            TemperatureTextKt.TemperatureLabel(this.typography.bodyLarge, this.content, impl, 0);
        }
        return UnitValue.INSTANCE;
    }
}

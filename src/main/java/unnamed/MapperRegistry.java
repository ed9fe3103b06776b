package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

/**
 * The nonlinear font scaling curves (Compose's FontScaleConverterFactory): from a font scale of 1.03
 * up, large text grows less than small text. The curves are the served Compose UI's.
 */
public final class MapperRegistry {
    /**
     * The font sizes, in sp, that the curves are given for.
     */
    public static final float[] scaleKeys = {8.0f, 10.0f, 12.0f, 14.0f, 18.0f, 20.0f, 24.0f, 30.0f, 100.0f};

    /**
     * The curve for the font scale, mapping sp to dp (toOutput) and back (toInput); null where the
     * scale is linear.
     */
    public static FloatMapper2 forScale(float fontScale) {
        FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(fontScale);
        return converter == null ? null : new Curve(converter);
    }

    private static final class Curve implements FloatMapper2 {
        private final FontScaleConverter converter;

        Curve(FontScaleConverter converter) {
            this.converter = converter;
        }

        @Override
        public final float toOutput(float value) {
            return this.converter.convertSpToDp(value);
        }

        @Override
        public final float toInput(float value) {
            return this.converter.convertDpToSp(value);
        }
    }
}

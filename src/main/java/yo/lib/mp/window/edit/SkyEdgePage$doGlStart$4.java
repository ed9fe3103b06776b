/*
 * Adapts SkyEdgePage.onSliderPress to the one-argument callback that the slider's pressed signal
 * takes. doGlStart connects it.
 */
package yo.lib.mp.window.edit;

import unnamed.ClassFunctionReference;
import unnamed.Slider;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class SkyEdgePage$doGlStart$4 extends ClassFunctionReference implements ScopeInitializer {
    public SkyEdgePage$doGlStart$4(Object page) {
        super(1, 0, SkyEdgePage.class, page, "onSliderPress", "onSliderPress(Lyo/lib/mp/gl/ui/RsSlider;)V");
    }

    @Override
    public Object invoke(Object slider) {
        // The argument must be a Slider or the cast throws; UnitValue.INSTANCE stands for "no
        // result".
        invoke((Slider) slider);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Slider slider) {
        ((SkyEdgePage) receiver).onSliderPress(slider);
    }
}

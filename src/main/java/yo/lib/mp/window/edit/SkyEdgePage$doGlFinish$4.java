/*
 * Adapts SkyEdgePage.onSliderRelease to the one-argument callback that the slider's released
 * signal takes. doGlFinish creates one and passes it to disconnect.
 */
package yo.lib.mp.window.edit;

import unnamed.ClassFunctionReference;
import unnamed.Slider;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class SkyEdgePage$doGlFinish$4 extends ClassFunctionReference implements ScopeInitializer {
    public SkyEdgePage$doGlFinish$4(Object page) {
        super(1, 0, SkyEdgePage.class, page, "onSliderRelease", "onSliderRelease(Lyo/lib/mp/gl/ui/RsSlider;)V");
    }

    @Override
    public Object invoke(Object slider) {
        // The argument must be a Slider or the cast throws; UnitValue.INSTANCE stands for "no
        // result".
        invoke((Slider) slider);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Slider slider) {
        ((SkyEdgePage) receiver).onSliderRelease(slider);
    }
}

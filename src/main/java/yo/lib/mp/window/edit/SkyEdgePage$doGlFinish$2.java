/*
 * Adapts SkyEdgePage.onSliderValueChange to the one-argument callback that the slider's
 * valueChanged signal takes. doGlFinish creates one and passes it to disconnect.
 */
package yo.lib.mp.window.edit;

import unnamed.ClassFunctionReference;
import unnamed.Slider;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class SkyEdgePage$doGlFinish$2 extends ClassFunctionReference implements ScopeInitializer {
    public SkyEdgePage$doGlFinish$2(Object page) {
        super(1, 0, SkyEdgePage.class, page, "onSliderValueChange", "onSliderValueChange(Lyo/lib/mp/gl/ui/RsSlider;)V");
    }

    @Override
    public Object invoke(Object slider) {
        // The argument must be a Slider or the cast throws; UnitValue.INSTANCE stands for "no
        // result".
        invoke((Slider) slider);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Slider slider) {
        ((SkyEdgePage) receiver).onSliderValueChange(slider);
    }
}

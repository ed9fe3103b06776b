package unnamed;

import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;
import yo.lib.mp.model.options.EggHuntOptions;

/**
 * Readies a landscape context made outside the main window, before a presenter reads it: it gets
 * the egg hunt model from the app's options, as the main window and the wallpaper give theirs.
 */
public final class LandscapeSupport {
    private LandscapeSupport() {
    }

    public static void initialize(LandscapeContext context) {
        context.eggHunt = new EggHuntModel(EggHuntOptions.INSTANCE.getJsonString());
    }
}

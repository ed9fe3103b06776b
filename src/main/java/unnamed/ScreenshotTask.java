/*
 * Action whose kind picks one of four steps around a landscape screenshot, all sharing the
 * controller's state. Kind 0 records whether the landscape is playing and pauses it, and kind 1
 * restores that recorded state. Kind 2 logs a skipped take. Any other kind builds the output path
 * from the selected catalog and posts a DispatchingTask with it through EngineLocator.main(). Each
 * kind returns the Unit value.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class ScreenshotTask implements NoArgAction {
    public final int kind;
    public final LandscapeShotController controller;

    public ScreenshotTask(LandscapeShotController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        UnitValue unit = UnitValue.INSTANCE;
        LandscapeShotController owner = this.controller;
        switch (i) {
            case 0:
                ValidatingBox p = owner.context.getGlView().getLandscapeNest();
                // Kind 1 restores from this field, so kind 0 must run first.
                owner.wasPlaying = p.playing;
                if (owner.wasPlaying) {
                    p.setPlay(false);
                }
                return unit;
            case 1:
                owner.context.getGlView().getLandscapeNest().setPlay(owner.wasPlaying);
                return unit;
            case 2:
                rs.core.MpLoggerKt.log("take skipped because screenshot is being taken");
                return unit;
            default:
                Object obj = LocationCatalogs.getAll().get(owner.presetIndex);
                obj.getClass();
                LocationCatalog target = (LocationCatalog) obj;
                ValueHolder3 holder = new ValueHolder3();
                holder.value = "store_shots";
                holder.value = StringConcat.concat2("store_shots/", target.dirName);
                String deviceType = GeoUtils.isTablet ? "t" : "p";
                String devicePrefix = GeoUtils.isTelevision ? "tv" : deviceType;
                String newYearSuffix = SeasonalDecorController.forceVisible ? "_ny" : "";
                String name = owner.presetId;
                if (StringsKt2.toIntOrNull(name) == null) {
                    name = "_".concat(name);
                }
                // Example: dirName "city" on a phone without the New Year flag gives
                // store_shots/city/p12.png for presetId "12". A non-numeric id "beach" gives
                // store_shots/city/p_beach.png, and a television uses "tv" instead of "t" or "p".
                holder.value = ((String) holder.value) + "/" + devicePrefix + name + newYearSuffix + ".png";
                EngineLocator.main().post(new DispatchingTask(2, owner, holder));
                return unit;
        }
    }
}

package unnamed;

import java.util.LinkedHashMap;

/**
 * One entry of the landscape-shot locale list (ChainTask takes it by index and calls it
 * LocaleProvider; VillageNameApplier reads its names): the locale whose translations are loaded,
 * the units to show (null means metric), and the village name to give the home location, keyed
 * by the shot preset id ("1", "village_summer", ...).
 */
public final class VillageMapping {
    public String locale;
    public String units;
    public final LinkedHashMap<Object, Object> names = new LinkedHashMap<>();
}

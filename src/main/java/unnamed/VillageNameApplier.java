/*
 * Renames the home landscape from a preset id, then persists, notifies listeners and signals
 * completion. An empty preset id skips straight to completion.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class VillageNameApplier implements NoArgAction {

    @Override
    public final Object invoke() {
        LinkedHashMap<Object, Object> mappings = villageMapping.names;
        String query = nameRequest.presetId;
        if (!Checks.equalsNullSafe(query, "")) {
            // Preset "2" shares the name of preset "1".
            if (Checks.equalsNullSafe(query, "2")) {
                query = "1";
            }
            LocationInfo home = viewHolder.getHomeLandscape();
            // With no home landscape the failure goes to Preconditions2.fail and completion is not
            // signalled.
            if (home == null) {
                Preconditions2.fail("Required value was null.");
                return null;
            } else {
                String mappedName = (String)mappings.get(query);
                // The village_summer preset falls back to preset 1's name, and a name that is
                // still missing falls back to the defaults' location name, so an unmapped "3"
                // takes the default.
                if(Checks.equalsNullSafe(query, "village_summer")){
                    if(mappedName == null){
                        mappedName = (String)mappings.get("1");
                    }
                }
                if (mappedName == null) {
                    mappedName = this.defaults.locationName;
                }

                // A null name is cleared on the field directly rather than passed to setName.
                if (mappedName != null) {
                    home.setName(mappedName);
                } else {
                    home.name = null;
                }

                // The landscape is applied before the manager saves and notifies, so listeners see
                // the new name.
                home.apply();
                LocationManager2 manager = viewHolder.data;
                manager.persist();
                manager.notifyListeners();
                this.completion.done();
                return Unit.INSTANCE;
            }
        } else {
            this.completion.done();
            return Unit.INSTANCE;
        }
    }

    public final LandscapeShotController nameRequest;
    public final WeatherModel viewHolder;
    public final VillageMapping villageMapping;
    public final ShotPreset defaults;
    public final Task4 completion;

    public VillageNameApplier(LandscapeShotController nr, WeatherModel holder, VillageMapping map, ShotPreset createDefaults, Task4 completion) {
        this.nameRequest = nr;
        this.viewHolder = holder;
        this.villageMapping = map;
        this.defaults = createDefaults;
        this.completion = completion;
    }
}

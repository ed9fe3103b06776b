/*
 * Marks each action of the landscape manifest available or not, based on the season id, the
 * culture and a timestamp window, then fires the host's update trigger. onSeasonChanged reacts
 * only to season and day changes, and recomputes only when the season id or the culture actually
 * changed. seasonId and culture must be assigned before either method runs, because their getters
 * throw while they are null.
 */
package unnamed;

import yo.lib.mp.model.landscape.ui.LandscapeAction;
import yo.lib.mp.model.landscape.ui.LandscapeActionCategory;

public final class LandscapeActionFilter {
    public FeatureFlags culture;
    public final SeasonalLandscapeScreen host;
    public long timestamp;
    public String seasonId;
    /**
     * Actions in this list stay available only in the "winter" season.
     */
    public final String[] winterActions;
    /**
     * Actions in this list are hidden in "winter" and available in every other season.
     */
    public final String[] summerActions;

    public LandscapeActionFilter(SeasonalLandscapeScreen host) {
        this.host = host;
        this.winterActions = new String[]{"sled", "figure_skate", "pair_figure_skate", "ski", "snowman", "snowball", "snow_angels", "dog_under_snow", "cat_under_snow", "cow_figure_skate", "pig_ski", "sled_ride"};
        this.summerActions = new String[]{"bike", "grandpa_sport_run", "mermaid", "sunbathe", "grandpa_swim", "duck", "spade", "watering_can", "grandma_sport_run", "grandma_swim", "grandma_sunbathe", "grandma_bike", "pig_shark", "pig_puddle", "pig_bath", "mushroom", "butterfly", "firefly", "bug", "dragonfly", "stork"};
    }

    public final FeatureFlags getCulture() {
        FeatureFlags culture = this.culture;
        if (culture != null) {
            return culture;
        }
        AppUtilsKt.throwUninitialized("currentCulture");
        throw null;
    }

    public final String getSeasonId() {
        String seasonId = this.seasonId;
        if (seasonId != null) {
            return seasonId;
        }
        AppUtilsKt.throwUninitialized("currentSeasonId");
        throw null;
    }

    public final void onSeasonChanged(EventWrapper event) {
        event.getClass();
        Object obj = ((Event) event).data;
        obj.getClass();
        WeatherChangeFlags li = (WeatherChangeFlags) obj;
        // Events where neither allChanged nor dayChanged is set are ignored.
        if (!li.allChanged && !li.dayChanged) {
            return;
        }
        ActionCategories ah = this.host;
        String str = ah.getContext().model.day.getSeasonId();
        FeatureFlags culture = ah.getContext().locationListener.currentMode;
        // Culture is compared by reference, so the same FeatureFlags constant together with the
        // same season id skips the update.
        if (getSeasonId().equals(str) && getCulture() == culture) {
            return;
        }
        // getClass throws on a null season id before it is stored.
        str.getClass();
        this.seasonId = str;
        this.culture = culture;
        updateActionAvailability();
    }

    public final void updateActionAvailability() {
        ActionCategories ah = this.host;
        LandscapeActionCategory[] categories = ah.getLandscapeInfo().getManifest().getRequireActions().getCategories();
        long timestamp = this.timestamp;
        // 0 while the timestamp lies between the two reference dates, 1 otherwise
        int outsideWindow = Clock2.compareDates(timestamp, Clock2.createTimeMillis(2009, 11, 1, 0, 0), false) < 0
                && Clock2.compareDates(timestamp, Clock2.createTimeMillis(2009, 3, 1, 0, 0), false) > 0 ? 0 : 1;
        // Every action of every category gets setAvailable, so no action keeps its previous value.
        for (LandscapeActionCategory category : categories) {
            for (LandscapeAction landscapeAction : category.getActions()) {
                boolean hidden;
                // Season rules: the winter list is allowed only in "winter", the summer list in
                // any season but "winter", and scythe only in "summer" or "autumn"; failing any
                // rule hides the action.
                if ((!ArrayUtil.contains(this.winterActions, landscapeAction.getId()) || getSeasonId().equals("winter"))
                        && (!ArrayUtil.contains(this.summerActions, landscapeAction.getId()) || !getSeasonId().equals("winter"))
                        && (!AppUtilsKt.equalsNullSafe(landscapeAction.getId(), "scythe") || getSeasonId().equals("summer") || getSeasonId().equals("autumn"))) {
                    boolean babaYaga = AppUtilsKt.equalsNullSafe(landscapeAction.getId(), "baba_yaga");
                    FeatureFlags slavic = FeatureFlags.SLAVIC;
                    // Culture rules: baba_yaga, gorynych, back_to_school, sep_3 and moroz need
                    // SLAVIC, while witch and dragon need another culture. moroz and santa also
                    // need "winter" or "naked", and in "naked" only when outsideWindow is 1, so
                    // santa in "naked" inside the window is hidden.
                    if ((!babaYaga || getCulture() == slavic) && (!AppUtilsKt.equalsNullSafe(landscapeAction.getId(), "witch") || getCulture() != slavic)
                            && (!AppUtilsKt.equalsNullSafe(landscapeAction.getId(), "gorynych") || getCulture() == slavic)
                            && (!AppUtilsKt.equalsNullSafe(landscapeAction.getId(), "dragon") || getCulture() != slavic)
                            && (!AppUtilsKt.equalsNullSafe(landscapeAction.getId(), "back_to_school") || getCulture() == slavic)
                            && (!AppUtilsKt.equalsNullSafe(landscapeAction.getId(), "sep_3") || getCulture() == slavic)
                            && (!AppUtilsKt.equalsNullSafe(landscapeAction.getId(), "moroz") || getCulture() == slavic)
                            && (!AppUtilsKt.equalsNullSafe(landscapeAction.getId(), "moroz") && !AppUtilsKt.equalsNullSafe(landscapeAction.getId(), "santa")
                            || (getSeasonId().equals("winter") || getSeasonId().equals("naked")) && (!getSeasonId().equals("naked") || outsideWindow != 0))) {
                        hidden = false;
                    } else {
                        hidden = true;
                    }
                } else {
                    hidden = true;
                }
                landscapeAction.setAvailable(!hidden);
            }
        }
        // The trigger fires once, after the whole pass.
        ah.updateTrigger.dispatch();
    }
}

/*
 * A list-choice dialog model for deciding where a landscape applies relative to one location. The
 * choices are that location, everywhere except locations with an assigned landscape, or
 * everywhere. The constructor labels the first choice with the location's name and preselects the
 * binding currently stored for the location.
 */
package yo.lib.mp.model.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;

import unnamed.ChoiceItem2;
import unnamed.CollectionUtils2;
import unnamed.LocaleManager;
import unnamed.LocationInfo;
import unnamed.LocationInfoCache;
import unnamed.ThrowHelpers;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.GeoLandscapeBinding;

public final class GeoLandscapeBindingDialogViewModel extends ListChoiceDialogViewModel {
    public static final Companion Companion = new Companion(null);

    private final List<ChoiceItem2> items;

    private final String locationId;

    private final String title;

    public GeoLandscapeBindingDialogViewModel(String locationId) {

        this.locationId = locationId;
        this.title = LocaleManager.translate("Where to show the landscape?");
        // The first item is labelled with the resolved location's name, so the location id must
        // resolve at construction time. Otherwise findLocationInfo reaches ThrowHelpers.fail.
        this.items = CollectionUtils2.listOf(new ChoiceItem2("location", Companion.findLocationInfo(locationId).getName(), null), new ChoiceItem2("everywhereButAssigned", LocaleManager.translate("Everywhere except assigned"), LocaleManager.translate("Everywhere, except locations that were assigned a landscape")), new ChoiceItem2("everywhere", LocaleManager.translate("Everywhere"), LocaleManager.translate("Keep the landscape while moving between cities")));
        // Preselects whatever GeoLandscapeBinding stores for this location. If that value matches
        // none of the three ids, findSelectedItem falls back to "location".
        getSelectedId().setValue(GeoLandscapeBinding.INSTANCE.read(locationId));
    }

    @Override
    public List<ChoiceItem2> getItems() {
        return this.items;
    }

    public final String getLocationId() {
        return this.locationId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Resolves the id through the location manager before the cache lookup. A null resolution
         * is passed to ThrowHelpers.fail with "Required value was null.".
         */
        private final LocationInfo findLocationInfo(String locationId) {
            String safeId = YoModel.INSTANCE.getLocationManager().resolveId(locationId);
            if (safeId != null) {
                return LocationInfoCache.get(safeId);
            } else {
                ThrowHelpers.fail("Required value was null.");
                return null;
            }
        }
    }
}

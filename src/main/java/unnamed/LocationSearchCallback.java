/*
 * Handles one TV location search response. Error responses show the status view and clear the
 * results, and "info" responses are ignored. Any other response has its JSON description parsed
 * for a geoname id and a name. A cached LocationInfo is selected right away. Otherwise a
 * LocationInfoLoadFragment replaces the search container on the back stack, with the fragment's
 * observer watching its loading state.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import org.json.JSONException;
import org.json.JSONObject;

import yo.app.R;
import yo.tv.TvSearchFragment;

public final class LocationSearchCallback implements ResponseCallback {
    public final TvSearchFragment fragment;

    public LocationSearchCallback(TvSearchFragment fragment) {
      this.fragment = fragment;
    }

    public void onResponse(Object response, Object context) {
      Holder result = (Holder)context;
      SearchResultItem searchResult = (SearchResultItem)response;
      // The response status is carried in the item's id field.
      if (AppContainer.isStatusEqual(searchResult.id, "error")) {
        TvSearchFragment searchFragment = this.fragment;
        searchFragment.statusView.setShown(true, true);
        searchFragment.resultsAdapter.clear();
      } else if (!AppContainer.isStatusEqual(searchResult.id, "info")) {
        JSONObject json = null;
        try {
          json = new JSONObject(searchResult.description);
        } catch (JSONException e) {
          CrashlyticsReporter.logException(e);
        }

        String locationId = ViewBridge.prefixGnId(ViewModelScope.optStringValue(json, "geoname_id"));
        String locationName = ViewModelScope.optStringValue(json, "name");
        boolean debugMode = TvSearchFragment.debugMode;

        // A cache hit selects the location without starting a load.
        LocationInfo info = LocationInfoCache.getCached(locationId);
        if (info != null) {
          TvSearchFragment searchFragment = this.fragment;
          searchFragment.selectLocation(info, locationId);
        } else {
          TvSearchFragment searchFragment = this.fragment;
          // The name is stored before the busy check, so it is updated even when a load is already
          // running.
          searchFragment.pendingName = locationName;
          // Only one load fragment runs at a time. A second request is logged and dropped.
          if (searchFragment.loadFragment != null) {
            DebugLog.i("Another instance of LocationInfoLoadFragment is still running");
            return;
          }

          searchFragment.loadFragment = new LocationInfoLoadFragment();
          LocationInfoLoadFragment loadFragment = searchFragment.loadFragment;
          loadFragment.locationId = locationId;
          loadFragment.locationName = locationName;
          // The observer is registered before the transaction commits, so it sees the loading
          // state from the start.
          loadFragment.loadingState.addListener(searchFragment.locationObserver);
          FragmentManager fm = searchFragment.getActivity().getSupportFragmentManager();
          FragmentTransaction transaction = fm.beginTransaction();
          int id = R.id.search_fragment;
          transaction.replace(id, searchFragment.loadFragment, null);
          // The back-stack entry lets back navigation return to the search screen.
          transaction.addToBackStack(null);
          transaction.commit();
        }
      }
    }
}

/*
 * Serves the location search controller in six roles, chosen by caseId. Case 0 handles a finished
 * geolocation request, case 1 records an info-task response, and case 2 finishes a location-info
 * load and selects the chosen item. Case 3 posts a query to the main thread, case 4 records a
 * search response, and any other id turns finished suggestions into list items. Each role casts p
 * to its own type. Progress is hidden by writing STATE_DEFAULT to stateFlow, and errors surface
 * through progressEvent or messageSignal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class LocationSearchCallback2 implements ScopeInitializer {
    public final int caseId;
    public final LocationSearchController controller;

    public LocationSearchCallback2(LocationSearchController locationSearchController, int i) {
        this.caseId = i;
        this.controller = locationSearchController;
    }

    @Override
    public final Object invoke(Object p) {
        int caseId = this.caseId;
        SearchState locationSearchState = SearchState.STATE_DEFAULT;
        VoidResult unit = VoidResult.INSTANCE;
        LocationSearchController locationSearchController = this.controller;
        switch (caseId) {
            case 0: {
                PendingResponse pendingResponse = (PendingResponse) p;
                // The response's target must be a GeoRequestTask, and its locationInfo is null
                // when no location was resolved.
                Task4 animationTask = pendingResponse.requireTarget();
                animationTask.getClass();
                GeoRequestTask geoRequestTask = (GeoRequestTask) animationTask;
                LocationInfo locationInfo = geoRequestTask.locationInfo;
                CounterLog.logValue("onGeoLocationRequestFinished: location=", locationInfo != null ? locationInfo.getId() : null,
                        "LocationSearchController");
                // A resolved location becomes home: "#home" is selected and the home id is set to
                // the new location's id.
                if (locationInfo != null) {
                    LocationManager2 locationManager2 = locationSearchController.getLocationStore();
                    LocationManager2.checkThread();
                    String id = locationInfo.getId();
                    locationManager2.selectLocation("#home", true);
                    locationManager2.setHomeId(id);
                }
                LocationItem locationItem = null;
                List list = (List) locationSearchController.itemsState.value;
                // Only a first list item flagged as home is updated. An empty list or a non-home
                // first row leaves locationItem null.
                if (!list.isEmpty() && ((LocationItem) list.get(0)).isHome) {
                    Object obj = list.get(0);
                    obj.getClass();
                    locationItem = (LocationItem) obj;
                }
                if (locationItem == null) {
                    locationSearchController.onGeoRequestDone();
                    return unit;
                }
                if (locationInfo != null) {
                    // The title becomes the translated "Home", then ": ", then the location's full
                    // name, and the row takes the new id.
                    locationItem.title = LocaleManager.translate("Home").concat(": ").concat(locationInfo.getFullName());
                    locationItem.locationId = locationInfo.getId();
                    LocationManager2 locationManager22 = locationSearchController.getLocationStore();
                    LocationManager2.checkThread();
                    // When home is the store's current selection, the resolved id is remembered
                    // and pendingSelect is set.
                    if (RuntimeHelpers.areEqual(locationManager22.selectedId, "#home")) {
                        locationSearchController.selectedId = locationItem.locationId;
                        locationSearchController.pendingSelect = true;
                    }
                } else if (geoRequestTask.getError() != null) {
                    Signal messageSignal = locationSearchController.messageSignal;
                    String message = Localizer.translate("Network error, location information is not accessible. Because of this, the location cannot be selected now.");
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.text = message;
                    messageEvent.isError = true;
                    messageSignal.dispatch(messageEvent);
                }
                locationSearchController.onGeoRequestDone();
                // After onGeoRequestDone, the home row stops loading and the list is scrolled to
                // position 0.
                locationItem.isLoading = false;
                locationSearchController.scrollEvent.dispatch(0);
                return unit;
            }
            case 1: {
                PendingResponse pendingResponse2 = (PendingResponse) p;
                // The response is marked consumed before any error handling.
                pendingResponse2.consumed = true;
                Task4 animationTask2 = locationSearchController.infoTask;
                if (animationTask2 != null) {
                    RsError error = animationTask2.getError();
                    if (error != null) {
                        MpLoggerKt.p("LocationSearchController", "showError");
                        Signal errorTextSignal = locationSearchController.progressEvent;
                        String message = error.message;
                        // An error without a message reports a failure and returns before
                        // lastResponse and error are recorded.
                        if (message == null) {
                            Failures.illegalState("Required value was null.");
                            return null;
                        }
                        errorTextSignal.dispatch(message);
                    }
                }
                locationSearchController.lastResponse = pendingResponse2;
                Task4 animationTask3 = locationSearchController.infoTask;
                // error mirrors infoTask's current error, and is null when there is no task or no
                // error.
                locationSearchController.error = animationTask3 != null ? animationTask3.getError() : null;
                return unit;
            }
            case 2: {
                ((PendingResponse) p).getClass();
                MpLoggerKt.p("LocationSearchController", "onInfoLoadFinish");
                Task4 animationTask4 = locationSearchController.infoTask;
                if (animationTask4 != null) {
                    // The error handler is detached and infoTask cleared before the cancel check,
                    // so a cancelled task is released too.
                    animationTask4.onErrorSignal.remove(locationSearchController.infoErrorHandler);
                    locationSearchController.infoTask = null;
                    // A cancelled load leaves progress as it is and selects nothing.
                    if (animationTask4.isCancelled()) {
                        return unit;
                    }
                    MpLoggerKt.p("LocationSearchController", "hideProgress");
                    locationSearchController.stateFlow.setValue(locationSearchState);
                    locationSearchController.infoTask = null;
                    LocationItem locationItem2 = locationSearchController.selectedItem;
                    if (locationItem2 != null) {
                        // The id is passed through prefixGnId before it is used for selection.
                        locationItem2.locationId = ViewBridge.prefixGnId(locationItem2.locationId);
                        boolean zBooleanValue = ((Boolean) locationSearchController.homeSearchFlag.value).booleanValue();
                        String str = locationItem2.locationId;
                        // During a home search, the item becomes the selected location and is
                        // closed as home (true). Otherwise the item's own isHome decides.
                        if (zBooleanValue) {
                            locationSearchController.setSelectedLocation(str);
                            locationSearchController.selectLocationAndClose(locationItem2.locationId, true);
                            return unit;
                        }
                        locationSearchController.selectLocationAndClose(str, locationItem2.isHome);
                        return unit;
                    }
                    // A finished load with no selected item, or with no info task, reports a
                    // failure and returns null.
                    Failures.illegalState("Required value was null.");
                } else {
                    Failures.illegalState("Required value was null.");
                }
                return null;
            }
            case 3: {
                String query = (String) p;
                query.getClass();
                int i = ClockSettings.flags;
                // The query is handed to the main thread in a MultiActionLambda2 with case id 9,
                // so its work runs after this callback returns.
                EngineLocator.main().post(new MultiActionLambda2(9, locationSearchController, query));
                return unit;
            }
            case 4: {
                PendingResponse pendingResponse3 = (PendingResponse) p;
                Task4 animationTask5 = locationSearchController.searchRequest;
                // Progress is hidden and the response consumed before the error is examined. With
                // no search request, a failure is reported.
                if (animationTask5 != null) {
                    MpLoggerKt.p("LocationSearchController", "hideProgress");
                    locationSearchController.stateFlow.setValue(locationSearchState);
                    pendingResponse3.consumed = true;
                    RsError error2 = animationTask5.getError();
                    if (error2 != null) {
                        MpLoggerKt.p("LocationSearchController", "showError");
                        Signal errorTextSignal = locationSearchController.progressEvent;
                        String message = error2.message;
                        if (message == null) {
                            Failures.illegalState("Required value was null.");
                            return null;
                        }
                        errorTextSignal.dispatch(message);
                        // The error is stored only after its message has been dispatched, and a
                        // message-less error returns before this point.
                        locationSearchController.error = error2;
                    }
                    locationSearchController.lastResponse = pendingResponse3;
                    return unit;
                }
                Failures.illegalState("Required value was null.");
                return null;
            }
            default: {
                ObservableValue2 observableState = locationSearchController.stateFlow;
                ((PendingResponse) p).getClass();
                GeoSuggestionsRequest searchRequest = locationSearchController.searchRequest;
                if (searchRequest != null) {
                    MpLoggerKt.p("LocationSearchController", "hideProgress");
                    observableState.setValue(locationSearchState);
                    // The error handler is detached whether or not the request succeeded.
                    searchRequest.onErrorSignal.remove(locationSearchController.searchErrorHandler);
                    MpLoggerKt.p("LocationSearchController", "onSuggestionsLoadFinish: success=" + searchRequest.isSuccess());
                    RsError error3 = searchRequest.getError();
                    // On error, searchRequest is kept and the list is left unchanged.
                    if (error3 != null) {
                        return unit;
                    }
                    locationSearchController.searchRequest = null;
                    // The request is cleared once no error is present. A request that is not
                    // successful then changes nothing further.
                    if (!searchRequest.isSuccess()) {
                        return unit;
                    }
                    StringPairHolder[] suggestionItemArr = searchRequest.suggestions;
                    if (suggestionItemArr != null) {
                        LogFormat.logCount(suggestionItemArr.length, "onSuggestionsLoadFinish: size=", "LocationSearchController");
                        // No suggestions leaves the list as it is and, when a query is known,
                        // dispatches a "Nothing was found" message with it.
                        if (suggestionItemArr.length == 0) {
                            String str2 = locationSearchController.searchQuery;
                            if (str2 != null) {
                                String strB2 = Localizer.format("Nothing was found for \"{0}\"", str2);
                                locationSearchController.noRecentsEvent.dispatch(strB2);
                            }
                            return unit;
                        }
                        ArrayList arrayList = new ArrayList(suggestionItemArr.length);
                        // Each suggestion becomes a fixed LocationItem flagged as a suggestion,
                        // with its title taken from the json field. The feature code "AIRP" marks
                        // it as an airport.
                        for (StringPairHolder suggestionItem : suggestionItemArr) {
                            String str3 = suggestionItem.id;
                            LocationItem locationItem3 = new LocationItem(str3);
                            locationItem3.title = suggestionItem.json;
                            locationItem3.isRemovable = false;
                            locationItem3.isEditable = false;
                            if (RuntimeHelpers.areEqual(suggestionItem.featureCode, "AIRP")) {
                                locationItem3.kind = ListItemKind.AIRPORT;
                            }
                            locationItem3.isSuggestion = true;
                            arrayList.add(locationItem3);
                        }
                        // The same new list goes to searchResults and itemsState, and the state is
                        // set back to default.
                        locationSearchController.searchResults = arrayList;
                        locationSearchController.itemsState.setValue(arrayList);
                        observableState.setValue(locationSearchState);
                        return unit;
                    }
                    Failures.illegalState("Required value was null.");
                } else {
                    Failures.illegalState("Required value was null.");
                }
                return null;
            }
        }
    }
}

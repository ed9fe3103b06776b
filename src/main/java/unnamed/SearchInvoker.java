/*
 * Deferred action that runs one location search from the controller's stored query. It unregisters
 * itself from the main engine, cancels the controller's earlier search and shows progress where
 * needed. It then builds, stores and starts a suggestions request wired to the controller's
 * handlers. Setting cancelled before it runs leaves only the unregistering.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class SearchInvoker implements NoArgAction {
    public boolean cancelled;
    public final LocationSearchController controller;

    public SearchInvoker(LocationSearchController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        EngineLocator.main().remove(this);
        if (!this.cancelled) {
            LocationSearchController controller = this.controller;
            String pendingQuery = controller.searchQuery;
            MpLoggerKt.printWithTag("LocationSearchController", "search: " + pendingQuery);
            controller.cancelSearch();
            if (pendingQuery != null) {
                boolean needsExtendedProgressFeedback = false;
                int minLength = 2;
                int length = pendingQuery.length();
                char[] chars = pendingQuery.toCharArray();
                // The minimum query length is 2, dropping to 1 once any character is ideographic,
                // so one ideographic character qualifies but a single non-ideographic one doesn't.
                for(char c : chars) {
                    if (GeoUtils.isIdeographic(c)) {
                        minLength = 1;
                        break;
                    }
                }
                if (length < minLength) {
                    controller.showProgress();
                } else {
                    // At or above the minimum, progress is shown early only when there are no
                    // earlier results, either null or empty.
                    ArrayList pendingList = controller.searchResults;
                    if (pendingList != null) {
                        if (pendingList.isEmpty()) {
                            needsExtendedProgressFeedback = true;
                        } else {
                            needsExtendedProgressFeedback = false;
                        }
                    } else {
                        needsExtendedProgressFeedback = true;
                    }
                }

                if (needsExtendedProgressFeedback) {
                    controller.showProgress();
                }

                // The request is built even for a query under the minimum length; errors go to
                // weatherHandler on every signal, and finish goes to searchErrorHandler once.
                GeoSuggestionsRequest request = new GeoSuggestionsRequest(LocationSearchUrls.buildSearchUrl(30, ServerConfig2.buildLocationUrl(), pendingQuery, LocaleManager.getLanguageCode(LocaleManager.locale), "search"), false);
                request.setUserCanRetryAfterError(true);
                request.onErrorSignal.add(controller.weatherHandler);
                request.onFinishSignal.addOnce(controller.searchErrorHandler);
                controller.searchRequest = request;
                controller.showProgress();
                request.start();
            }
        }

        return UnitValue.INSTANCE;
    }
}

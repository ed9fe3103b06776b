/*
 * Handles the finished like or dislike request. If the upload task holds a JSON object, it parses
 * the server landscape info, applies like() or disLike() to the owner's landscape info, copies
 * only the likes count into that info's server record, and applies the change. Either way it then
 * clears the owner's request reference and restores the like row.
 */
package unnamed;

import yo.app.R;
import android.view.View;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.ServerLandscapeInfo;

public final class LikeCallback implements ScopeInitializer {
    public final JsonUploadTask landscapeInfoJson;

    public final LandscapeLikeController owner;

    public final boolean liked;

    public LikeCallback(JsonUploadTask landscapeInfoJson, LandscapeLikeController owner, boolean liked) {
        this.landscapeInfoJson = landscapeInfoJson;
        this.owner = owner;
        this.liked = liked;
    }

    @Override
    public final Object invoke(Object result) {
        PendingResponse response = (PendingResponse) result;

        String tag = LandscapeLikeController.landscapeInfoUrl;
        response.getClass();
        JsonElement jsonElement = this.landscapeInfoJson.cachedJson;
        // A missing or non-object response skips the model update, but the UI restore below still
        // runs.
        if (jsonElement != null && (jsonElement instanceof JsonObject)) {
            ServerLandscapeInfo serverInfo;
            LandscapeInfo landscapeInfo = this.owner.getLandscapeItem().landscapeInfo;
            if (landscapeInfo == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            JsonObject responseJson = (JsonObject) jsonElement;
            ServerLandscapeInfo json = ServerLandscapeInfo.Companion.fromServerJson(
                    responseJson
            );
            if (liked) {
                landscapeInfo.like();
            } else {
                landscapeInfo.disLike();
            }
            if (AnalyticsAsserts.assertsEnabled && landscapeInfo.getServerInfo() == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            ServerLandscapeInfo serverInfo2 = landscapeInfo.getServerInfo();
            if (serverInfo2 != null) {
                serverInfo = serverInfo2;
            } else {
                // Created when no server record exists (with asserts off), so that the count has
                // somewhere to be stored.
                serverInfo = new ServerLandscapeInfo();
            }
            serverInfo.setLikesCount(json.getLikesCount());
            landscapeInfo.setServerInfo(serverInfo);
            landscapeInfo.invalidateAll();
            landscapeInfo.apply();
        }
        this.owner.likeRequest = null;
        // The UI restore happens only when a listener is attached: the progress bar is hidden, the
        // checkbox shown and liking re-enabled.
        if (this.owner.onErrorListener != null) {
            ServerInfoFragment serverInfoFragment = this.owner.onErrorListener.fragment;

            View findViewById = serverInfoFragment.getLikeRow().findViewById(R.id.progressBar);

            findViewById.getClass();
            findViewById.setVisibility(View.GONE);

            LayoutInflaters.setVisible(serverInfoFragment.getLikeCheckBox(), true);

            serverInfoFragment.setLikeEnabled(true);
            serverInfoFragment.updateLikesSection();
        }
        return UnitValue.INSTANCE;
    }

}

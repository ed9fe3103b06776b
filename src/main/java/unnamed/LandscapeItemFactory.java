/*
 * Builds LandscapeViewItem objects for the landscape list, either from a bare landscape id or from
 * an already known LandscapeInfo. For a bare id it derives a short id and picks a thumbnail URL by
 * the id's kind. Remote ids get a server thumbnail, native ones an assets image path, and any
 * other id gets none.
 */
package unnamed;

import android.net.Uri;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeServer;

public abstract class LandscapeItemFactory {
    public static LandscapeViewItem createLandscapeItem(String landscapeId) {
        LandscapeViewItem item = new LandscapeViewItem("some other category", landscapeId);
        item.showComments = true;
        // The short id is the URI's last path segment, for example b for a/b; an id that parses to
        // no path segment keeps the whole id.
        String lastPathSegment = Uri.parse(landscapeId).getLastPathSegment();
        if (lastPathSegment == null) {
            lastPathSegment = landscapeId;
        }

        item.shortId = lastPathSegment;
        LandscapeInfo.Companion companion = LandscapeInfo.Companion;
        // Stays null when the id is neither remote nor native, which leaves the item without a
        // thumbnail.
        String landscapeThumbnailUrl = null;
        if (companion.isRemote(landscapeId)) {
            landscapeThumbnailUrl = LandscapeServer.resolvePhotoThumbnailUrl(item.shortId);
        } else if (companion.isNative(landscapeId)) {

            // native landscapes take their thumbnail from the assets, named after the part behind the last dot
            int indexOfAfter = SerialNames.indexOfAfter(landscapeId, 6, ".");
            int ln = landscapeId.length();

            String relativeThumbnailFilePath = StringUtil.concat("assets://landscape/thumb/", landscapeId.substring(indexOfAfter + 1, ln), ".jpg");
            boolean debugFlag = DeviceQuirks.isDebug;
            landscapeThumbnailUrl = relativeThumbnailFilePath;
        }

        item.thumbnailUrl = landscapeThumbnailUrl;
        return item;
    }

    /** The view item of a known landscape in the given category, carrying its info. */
    public static LandscapeViewItem createLandscapeItem(String category, LandscapeInfo info) {
        LandscapeViewItem item = new LandscapeViewItem(category, info.getId());
        item.landscapeInfo = info;
        return item;
    }
}

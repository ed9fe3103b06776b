/*
 * Sets the transform of orientation entries 1 and 2 to null for each landscape id given, then
 * applies that landscape's info.
 */
package unnamed;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public final class LandscapeTransformReset {
    public YoWindowApplication app;

    public static void clearTransforms(String[] ids) {
        for (String landscapeId : ids) {
            LandscapeInfo info = LandscapeInfoCollection.get(landscapeId);
            info.getOrientationInfo(1).setTransform(null);
            info.getOrientationInfo(2).setTransform(null);
            // Runs once per landscape, after both of its orientations are cleared.
            info.apply();
        }
    }
}

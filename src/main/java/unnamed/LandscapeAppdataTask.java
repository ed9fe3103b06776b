/*
 * Downloads a landscape's appdata as a zip from the appdata server, under a path built from the
 * landscape's short id.
 */
package unnamed;

import yo.lib.mp.model.appdata.AppdataServer;
import yo.lib.mp.model.landscape.NativeLandscapeIds;

public class LandscapeAppdataTask extends ZipDownloadTask {
   public final ActionCategories landscape;

   public LandscapeAppdataTask(ActionCategories landscape, String remoteRoot, int retryCount) {
      // The relative path is "appdata/landscape/" followed by the short id of the landscape's info
      // id.
      super(remoteRoot, retryCount, "appdata/" + "landscape" + "/" + NativeLandscapeIds.findShortId(landscape.getInfo().getId()));
      this.landscape = landscape;
   }

   @Override
   public final void doStart() {
      super.doStart();
      // After the base start, DeferredAction5 mode 22 is posted on the landscape's own thread
      // controller.
      this.landscape.getThreadController().post(new DeferredAction5(this, 22));
   }

   @Override
   public final String resolveBaseUrl(String remoteRoot) {
      // Joins the appdata server URL for this root, a "/" and "landscape/" plus the short id.
      return DebugLog.join(AppdataServer.INSTANCE.getServerUrl(remoteRoot), "/",
            TextUtil.concat("landscape/", NativeLandscapeIds.findShortId(this.landscape.getInfo().getId())));
   }
}

/*
 * Updates a server info fragment's like row when a StatusEvent arrives. Kind selects one of two
 * layouts. In each, event kind 1 shows a busy view and disables liking, and any other event kind
 * restores the row and refreshes the likes section. Kind 0 also fills the downloads row from the
 * landscape's server info and logs the shown count.
 */
package unnamed;

import yo.app.R;
import android.view.View;
import android.widget.TextView;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.ServerLandscapeInfo;

public final class ServerInfoSectionUpdater implements ScopeInitializer {
   public final int kind;
   public final ServerInfoFragment fragment;

   public ServerInfoSectionUpdater(ServerInfoFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object o) {
      UnitValue result = UnitValue.INSTANCE;
      ServerInfoFragment fragment = this.fragment;
      StatusEvent event = (StatusEvent) o;
      switch (this.kind) {
         case 0: {
            event.getClass();
            // Event kind 1 hides the placeholder, shows progress and disables the like control;
            // any other value does the reverse.
            if (event.kind == 1) {
               View placeholder = fragment.getLikeRow().findViewById(R.id.placeholder);
               placeholder.getClass();
               EasingBase.setVisible((TextView) placeholder, false);
               View progress = fragment.getLikeRow().findViewById(R.id.progress);
               progress.getClass();
               EasingBase.setVisible(progress, true);
               // The fragment's placeholder flag and like-enabled state are set together with the
               // views, so they match what is on screen.
               fragment.setPlaceholderVisible(true);
               fragment.setLikeEnabled(false);
            } else {
               View placeholder = fragment.getLikeRow().findViewById(R.id.placeholder);
               placeholder.getClass();
               EasingBase.setVisible((TextView) placeholder, true);
               View progress = fragment.getLikeRow().findViewById(R.id.progress);
               progress.getClass();
               EasingBase.setVisible(progress, false);
               fragment.setPlaceholderVisible(false);
               fragment.setLikeEnabled(true);
               fragment.updateLikesSection();
               LandscapeLikeController viewModel = fragment.viewModel;
               if (viewModel == null) {
                  AppUtilsKt.throwUninitialized("viewModel");
                  // throwUninitialized is expected to throw; throw null still raises
                  // NullPointerException if it returns.
                  throw null;
               }
               LandscapeInfo landscapeInfo = viewModel.getLandscapeItem().landscapeInfo;
               if (landscapeInfo != null) {
                  ServerLandscapeInfo serverInfo = landscapeInfo.getServerInfo();
                  View rootView = fragment.rootView;
                  if (rootView == null) {
                     AppUtilsKt.throwUninitialized("rootView");
                     throw null;
                  }
                  View downloadsRow = rootView.findViewById(R.id.downloads_row);
                  downloadsRow.getClass();
                  // The view model field is read and checked again instead of reusing the earlier
                  // local.
                  LandscapeLikeController currentViewModel = fragment.viewModel;
                  if (currentViewModel == null) {
                     AppUtilsKt.throwUninitialized("viewModel");
                     throw null;
                  }
                  // The downloads row is visible only when the view model reports a user
                  // landscape.
                  EasingBase.setVisible(downloadsRow, currentViewModel.isUserLandscape());
                  String downloads;
                  // Without server info the row shows "?" instead of a formatted count.
                  if (serverInfo != null) {
                     downloads = NumberFormats.formatCompact(serverInfo.getDownloadsCount());
                  } else {
                     downloads = "?";
                  }
                  ((TextView) downloadsRow.findViewById(R.id.value)).setText(downloads);
                  MpLoggerKt.p(fragment.tag, "updateServerInfoSection: downloads=" + downloads);
               } else {
                  // A null landscape info ends in throwIllegalState; the null result is only
                  // reached if that helper returns.
                  ThrowHelpers.throwIllegalState("Required value was null.");
                  result = null;
               }
            }
            return result;
         }
         default: {
            event.getClass();
            if (event.kind == 1) {
               // In this layout the view found by the raw resource id takes the place of the like
               // checkbox while event kind is 1.
               View view = fragment.getLikeRow().findViewById(2131362744);
               view.getClass();
               EasingBase.setVisible(view, true);
               fragment.getLikeCheckBox().setVisibility(View.GONE);
               fragment.setLikeEnabled(false);
            } else {
               View view = fragment.getLikeRow().findViewById(2131362744);
               view.getClass();
               // This hides the view directly with GONE, while the checkbox is shown again through
               // setVisible.
               view.setVisibility(View.GONE);
               EasingBase.setVisible(fragment.getLikeCheckBox(), true);
               fragment.setLikeEnabled(true);
               fragment.updateLikesSection();
            }
            return result;
         }
      }
   }
}

/*
 * Answers location suggestion queries only when DisplayState's current flag is set, the value the
 * log labels as the TV check. Otherwise query returns null, so no suggestions are given; when the
 * flag is set it defers to the shared LocationSuggestionProvider.
 */
package yo.tv;

import unnamed.DebugLog;
import android.database.Cursor;
import android.net.Uri;

import unnamed.DebugFlags3;
import unnamed.DisplayState;

import yo.host.ui.location.organizer.LocationSuggestionProvider;

public class TvLocationSuggestionProvider extends LocationSuggestionProvider {
   @Override
   public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      DebugLog.logMessage("TvLocationSuggestionProvider.query(), DeviceProfile.isTv=" + DisplayState.currentFlag);
      if (!DisplayState.currentFlag) {
         return null;
      }
      return super.query(uri, projection, selection, selectionArgs, sortOrder);
   }
}

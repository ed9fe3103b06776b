/*
 * Content URI for alarm instance rows, with BaseColumns' _ID and _COUNT column names.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

public interface AlarmInstancesContract extends DataContract, BaseColumns {
   Uri CONTENT_URI = Uri.parse("content://yo.app.deskclock.provider/instances");
}

/*
 * BaseColumns contract that exposes Uri.EMPTY; the initialized field runs initialize, which
 * touches EMPTY_URI once.
 */
package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

public interface DataContract extends BaseColumns
{
    Uri EMPTY_URI = Uri.EMPTY;
	boolean initialized = initialize();

	static boolean initialize()
	{
		EMPTY_URI.toString();
		return true;
	}
}

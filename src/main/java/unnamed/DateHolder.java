/*
 * Mutable holder for one Date, null until a caller assigns it.
 */
package unnamed;

import java.util.Date;

public final class DateHolder {
	public Date timestamp;
}

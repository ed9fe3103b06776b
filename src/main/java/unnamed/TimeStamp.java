/*
 * Value wrapper for a start time in milliseconds. Equality compares only startMillis, and hashCode
 * adds 31000 before truncating to int, so equal stamps hash alike.
 */
package unnamed;

public final class TimeStamp {
	public final long startMillis;
	
	public TimeStamp(long startMillis) {
		this.startMillis = startMillis;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other != null && other instanceof TimeStamp) {
			TimeStamp stamp = (TimeStamp) other;
			if (this.startMillis == stamp.startMillis) {
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public final int hashCode() {
		return (int) (31000L + this.startMillis);
	}
	
	@Override
	public final String toString() {
		return "start=1000, end=" + this.startMillis;
	}
}

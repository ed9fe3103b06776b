/*
 * Maps each TimeUnit ordinal to a fixed case number, from 1 for NANOSECONDS to 7 for DAYS, so
 * switch statements over TimeUnit can use it. Any slot left unset stays 0.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TimeUnitSwitchMap {
	public static final int[] $SwitchMap$java$util$concurrent$TimeUnit;

	static {
		// Sizing from values() makes every ordinal a valid index.
		int[] iArr = new int[TimeUnit.values().length];
		try {
			// Each entry sits in its own try, so a NoSuchFieldError on one constant still lets the
			// others be filled.
			iArr[TimeUnit.NANOSECONDS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			iArr[TimeUnit.MICROSECONDS.ordinal()] = 2;
		} catch (NoSuchFieldError e2) {
		}
		try {
			iArr[TimeUnit.MILLISECONDS.ordinal()] = 3;
		} catch (NoSuchFieldError e3) {
		}
		try {
			iArr[TimeUnit.SECONDS.ordinal()] = 4;
		} catch (NoSuchFieldError e4) {
		}
		try {
			iArr[TimeUnit.MINUTES.ordinal()] = 5;
		} catch (NoSuchFieldError e5) {
		}
		try {
			iArr[TimeUnit.HOURS.ordinal()] = 6;
		} catch (NoSuchFieldError e6) {
		}
		try {
			iArr[TimeUnit.DAYS.ordinal()] = 7;
		} catch (NoSuchFieldError e7) {
		}
		$SwitchMap$java$util$concurrent$TimeUnit = iArr;
	}
}

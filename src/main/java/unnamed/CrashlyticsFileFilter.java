/*
 * Filters file names for Crashlytics report persistence. Kind selects one of two static methods on
 * CrashlyticsReportPersistence, called through LibraryLambdas.call with a null receiver, and the
 * Boolean result is unboxed.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashlyticsFileFilter implements FilenameFilter {
	public final int kind;

	public CrashlyticsFileFilter(int i) {
		this.kind = i;
	}

	@Override
	public final boolean accept(File file, String name) {
		switch (this.kind) {
			case 0:
				return (Boolean) LibraryLambdas.call(CrashlyticsReportPersistence.class, "lambda$static$1", null, file, name);
			default:
				// Every kind other than 0 uses the normal-priority event file check.
				return (Boolean) LibraryLambdas.call(CrashlyticsReportPersistence.class, "isNormalPriorityEventFile", null, file, name);
		}
	}
}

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
				return CrashlyticsReportPersistence.a(file, name);
			default:
				return CrashlyticsReportPersistence.b(file, name);
		}
	}
}

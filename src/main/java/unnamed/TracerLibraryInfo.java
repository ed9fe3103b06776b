package unnamed;

/**
 * The tracer library's version, build id and environment, sent with each report.
 */
public final class TracerLibraryInfo {
    public final String versionName;
    public final String buildUuid;
    public final String environment;

    public TracerLibraryInfo(String versionName, String buildUuid, String environment) {
        this.versionName = versionName;
        this.buildUuid = buildUuid;
        this.environment = environment;
    }
}

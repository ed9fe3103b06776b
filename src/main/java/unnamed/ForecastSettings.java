package unnamed;

/**
 * An alarm of the alarm clock as the alarm store keeps it; id -1 means not stored yet.
 */
public final class ForecastSettings {
    public boolean isCached = false;
    public boolean isFresh = false;
    public long id = -1;
    public String lastError = "";
    public String locationName;
    public boolean isEnabled;
    public int refreshCount;
    public int retryCount;
    public int sourceId;
}

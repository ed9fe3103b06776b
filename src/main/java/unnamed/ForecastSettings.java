package unnamed;

/**
 * A plain holder whose defaults mean "never updated": lastUpdateTime -1 and an empty error.
 */
public final class ForecastSettings {
    public boolean isCached = false;
    public boolean isFresh = false;
    public long lastUpdateTime = -1;
    public String lastError = "";
    public String locationName;
    public boolean isEnabled;
    public int refreshCount;
    public int retryCount;
    public int sourceId;
}

package yo.lib.mp.model.landscape.showcase;

/**
 * The showcase as stored on the device: its id, version time, number of groups, the time of the
 * last version check and the server JSON that it came from (null before the first download).
 */
public final class LocalShowcaseModel {
    public long id;
    public long timestamp;
    public long groupCount;
    public long versionCheckTimestamp;
    public String serverJson;
}

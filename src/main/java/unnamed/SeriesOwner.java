package unnamed;

/**
 * The chart that owns axis series (JsonUtils.createXAxis/createYAxis).
 */
public interface SeriesOwner {
}

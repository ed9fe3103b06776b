package unnamed;

/**
 * Where the tracer's app token comes from when the tracker's own config has none
 * (AnalyticsTracker.getAppToken): its token, used only while the source is not disabled.
 */
public interface AppTokenSource {
    boolean isDisabled();

    String appToken();
}

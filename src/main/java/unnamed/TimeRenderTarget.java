package unnamed;

/**
 * What a forecast widget's time row is drawn into (the type of
 * ForecastTimeViewController.renderTarget). Nothing in the tree sets or reads that field, so the
 * type holds no members.
 */
public final class TimeRenderTarget {
}

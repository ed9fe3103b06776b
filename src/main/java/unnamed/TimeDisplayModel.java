package unnamed;

/**
 * The display model of a forecast widget's time row (the type of
 * ForecastTimeViewController.displayModel). Nothing in the tree sets or reads that field, so the
 * type holds no members.
 */
public final class TimeDisplayModel {
}

package unnamed;

/**
 * What a layout that cannot be measured hands to its failing measure lambda
 * (LambdaDispatcher.FAIL_MEASURE, which throws whatever it gets).
 */
public final class MeasureHolder {
}

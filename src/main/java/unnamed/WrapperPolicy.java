package unnamed;

/**
 * The type of the wrappers that BaseWrapper starts: measure policies (its subclasses
 * MaxSizeMeasurePolicy and MeasurePolicyWrapper override MeasurePolicy.measure).
 */
public interface WrapperPolicy extends MeasurePolicy {
}

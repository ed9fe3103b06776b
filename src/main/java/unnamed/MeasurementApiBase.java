package unnamed;

/**
 * The adservices library's common measurement manager (MeasurementManagerImplCommon copy): it holds
 * the platform MeasurementManager that its subclass (MeasurementWrapper) hands it. No caller in the
 * tree uses more of it than that.
 */
public abstract class MeasurementApiBase {
    public final android.adservices.measurement.MeasurementManager mMeasurementManager;

    public MeasurementApiBase(android.adservices.measurement.MeasurementManager measurementManager) {
        this.mMeasurementManager = measurementManager;
    }
}

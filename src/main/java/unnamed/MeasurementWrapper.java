/*
 * Hands an Android MeasurementManager to MeasurementApiBase and adds no behaviour.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementWrapper extends MeasurementApiBase {
    public MeasurementWrapper(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}

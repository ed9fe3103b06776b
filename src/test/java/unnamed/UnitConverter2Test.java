/*
 * Pins two converters by their constructor argument: kind 0 maps Fahrenheit to Celsius with
 * forward and back with inverse, and kind 1's inverse maps a speed to a whole Beaufort band.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The unit rules that the weather display rests on (WeatherUnits registers these converters). */
public class UnitConverter2Test {
    @Test
    public void fahrenheitConvertsToCelsiusAndBack() {
        UnitConverter2 fahrenheit = new UnitConverter2(0);
        assertEquals(100.0, fahrenheit.forward(212.0), 1e-4);
        // At -40 both scales agree, so this catches a dropped 32 offset: -40 * 5 / 9 - 32 would
        // give about -54.2, not -40.
        assertEquals(-40.0, fahrenheit.forward(-40.0), 1e-4);
        assertEquals(212.0, fahrenheit.inverse(100.0), 1e-4);
    }

    @Test
    public void windSpeedFallsIntoBeaufortBands() {
        UnitConverter2 beaufort = new UnitConverter2(1);
        // The delta is 0.0 because bands are whole numbers; 0.1 already leaves band 0, and 40
        // lands in the top band, 12.
        assertEquals(0.0, beaufort.inverse(0.0), 0.0);
        assertEquals(1.0, beaufort.inverse(0.1), 0.0);
        assertEquals(5.0, beaufort.inverse(10.0), 0.0);
        assertEquals(12.0, beaufort.inverse(40.0), 0.0);
    }
}

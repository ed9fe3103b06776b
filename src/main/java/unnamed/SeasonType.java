/*
 * Two constants, WINTER and TEMPERATURE, with no fields or behaviour.
 */
package unnamed;

public enum SeasonType {
    WINTER,
    TEMPERATURE;

    SeasonType() {
    }
}

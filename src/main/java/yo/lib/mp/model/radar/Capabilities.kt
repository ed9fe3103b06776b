/*
 * Holds capabilities data with the timestamp RadarModel compares against its expiry timeout.
 */
package yo.lib.mp.model.radar

data class Capabilities(
    val capabilitiesData: CapabilitiesData,
    val timestamp: Long,
)

/*
 * Carries what a capabilities load produced; RadarModel applies each non-null field separately.
 */
package yo.lib.mp.model.radar

data class CapabilitiesLoadTaskResult(
    var authenticationData: AuthenticationData?,
    var capabilities: Capabilities?,
)

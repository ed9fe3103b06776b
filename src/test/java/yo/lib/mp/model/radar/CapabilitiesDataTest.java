/*
 * Checks how CapabilitiesData parses the radar image list, and the RadarServer and
 * AuthenticationData helpers for addresses and tokens. Of three images, only the one with an
 * updated time, a current index and a full extent is kept. The current index picks its entry from
 * the available list. parseJson answers null for an object with no images, and for a token with
 * only its type.
 */
package yo.lib.mp.model.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the radar service's capabilities, token and addresses are read and built. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CapabilitiesDataTest {
    @Test
    public void imagesWithoutTimesOrExtentAreDropped() {
        CapabilitiesData capabilities = CapabilitiesData.Companion.parseJson(Json.Default.parseToJsonElement(
                "{\"images\":[{\"id\":5,\"title\":\"Europe\",\"times\":{\"updated\":\"u\",\"current\":1,\"available\":[\"t0\",\"t1\"]},"
                        + "\"extent\":{\"minLat\":30,\"maxLat\":70,\"minLon\":-20,\"maxLon\":40,\"maxZoom\":7}},"
                        + "{\"id\":1,\"title\":\"Global\",\"times\":{\"available\":[\"t0\"]},\"extent\":{}},"
                        + "{\"id\":10,\"title\":\"America\",\"times\":{\"updated\":\"u\",\"available\":[\"t0\"]}}]}"));
        // Global has no updated time and an empty extent, and America has no extent, so only
        // Europe with id 5 is kept.
        assertEquals(1, capabilities.getImages().size());
        ImageData europe = capabilities.getImageData(CapabilitiesData.ID_EUROPE_RADAR_AND_PRECIP_FORECAST);
        assertEquals("Europe", europe.getTitle());
        // current is an index into available: 1 picks t1.
        assertEquals("t1", europe.getTimes().getCurrent());
        assertEquals(70.0, europe.getExtent().maxLat, 0.0);
        assertEquals(7, europe.getExtent().maxZoom);
        assertNull(capabilities.getImageData(CapabilitiesData.ID_GLOBAL_PRECIP_FORECAST));
        // No current time given: none is current.
        assertNull(TimesData.Companion.parseJson(Json.Default.parseToJsonElement(
                "{\"updated\":\"u\",\"available\":[\"t0\"]}")).getCurrent());
        // An object with no images array parses to null, not to empty capabilities.
        assertNull(CapabilitiesData.Companion.parseJson(Json.Default.parseToJsonElement("{}")));
    }

    @Test
    public void addressesAndTokenFollowTheService() {
        // A trailing slash on the base is not doubled, so both forms give the same capabilities
        // URL.
        assertEquals("https://r.example/api/v1/capabilities", RadarServer.INSTANCE.buildCapabilitiesUrl("https://r.example"));
        assertEquals("https://r.example/api/v1/capabilities", RadarServer.INSTANCE.buildCapabilitiesUrl("https://r.example/"));
        // The credentials go in the token request's form body, not in its URL.
        assertEquals("https://r.example/authorize/token", RadarServer.INSTANCE.buildAuthUrl("https://r.example/"));
        // The body is user and password joined as form fields with &.
        assertEquals("user=u&password=p", RadarServer.INSTANCE.buildAuthBody("u", "p"));
        AuthenticationData token = AuthenticationData.Companion.parseJson(Json.Default.parseToJsonElement(
                "{\"token_type\":\"Bearer\",\"access_token\":\"abc\",\"expires_in\":3600}"));
        assertEquals("Bearer", token.getTokenType());
        assertEquals(3600, token.expiresIn);
        // A token object with neither access_token nor expires_in parses to null.
        assertNull(AuthenticationData.Companion.parseJson(Json.Default.parseToJsonElement("{\"token_type\":\"Bearer\"}")));
    }
}

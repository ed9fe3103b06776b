/*
 * Checks how parseUpdateError turns a server's JSON answer into an RsError or null. A "result" of
 * "failure" yields an error whose internal message is the whole answer written back as text. An
 * "error" object yields its "$t" text. An answer with neither, or with "error" as a plain string
 * rather than an object, yields null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rs.core.RsError;

/** How a weather server answer is read as an update error. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateErrorParserTest {
    private static JsonObject parse(String text) {
        // getJsonObject throws IllegalArgumentException when the root is not an object, so bad
        // test text fails here rather than inside the parser.
        return JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(text));
    }

    @Test
    public void failureKeepsTheWholeAnswer() {
        RsError error = UpdateErrorParser.parseUpdateError(parse("{\"result\":\"failure\"}"));
        // The expected text matches the input exactly, so key order and spacing must survive the
        // round trip.
        assertEquals("{\"result\":\"failure\"}", error.internalMessage);
    }

    @Test
    public void errorObjectGivesItsText() {
        RsError error = UpdateErrorParser.parseUpdateError(parse("{\"error\":{\"$t\":\"Location not found\"}}"));
        assertEquals("Location not found", error.internalMessage);
    }

    @Test
    public void answerWithoutErrorObjectIsNoError() {
        assertNull(UpdateErrorParser.parseUpdateError(parse("{\"result\":\"ok\"}")));
        // A string under "error" is not an error object, so it gives null just like a successful
        // result.
        assertNull(UpdateErrorParser.parseUpdateError(parse("{\"error\":\"text\"}")));
    }
}

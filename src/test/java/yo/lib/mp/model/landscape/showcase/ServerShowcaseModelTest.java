/*
 * Parses showcase JSON with ServerShowcaseModel.fromJson and checks the resulting groups and
 * landscapes field by field. The first test covers one group holding a fully described landscape
 * and one with only an id, whose missing values come back as null or an empty array. The second
 * covers groupMap: groups without an id share the key -1, so only the last of them stays. It also
 * checks that an empty object gives an empty group list.
 */
package yo.lib.mp.model.landscape.showcase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the landscape showcase that the server sends is read. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerShowcaseModelTest {
    private static ServerShowcaseModel read(String json) {
        // Parses the text into a JSON element and hands it to fromJson.
        return ServerShowcaseModel.fromJson(Json.Default.parseToJsonElement(json));
    }

    @Test
    public void groupsHoldTheirLandscapes() {
        ServerShowcaseModel showcase = read("{\"versionTimestamp\":\"7\",\"totalGroupCount\":5,\"groups\":[{\"id\":3,\"name\":\"Sea\","
                + "\"isPremium\":true,\"landscapes\":[{\"id\":12,\"name\":\"Bay\",\"version\":2,\"isPremium\":false,\"isWithWater\":true,"
                + "\"downloads\":900,\"views\":[\"day\",\"night\"]},{\"id\":13}]}]}");
        // versionTimestamp is kept as the string given. totalGroupCount is read from the JSON as
        // 5, not counted from groups, which holds only one.
        assertEquals("7", showcase.getVersionTimestamp());
        assertEquals(5, showcase.getTotalGroupCount());
        ServerGroupModel group = showcase.getGroups().get(0);
        assertEquals(3L, group.getId());
        assertEquals("Sea", group.name);
        assertTrue(group.isPremium());
        ShowcaseLandscapeModel bay = group.landscapes.get(0);
        assertEquals(12, bay.id);
        assertEquals(Boolean.FALSE, bay.isPremium());
        assertTrue(bay.isWithWater());
        assertEquals(900L, bay.getDownloads());
        assertArrayEquals(new String[] {"day", "night"}, bay.getViews());
        assertTrue(bay.hasView("night"));
        assertFalse(bay.hasView("dusk"));
        // A landscape that says nothing of premium is neither premium nor free.
        ShowcaseLandscapeModel bare = group.landscapes.get(1);
        // isPremium is a nullable Boolean: FALSE for the first landscape and null here. getViews
        // gives an empty array, not null.
        assertNull(bare.isPremium());
        assertNull(bare.getName());
        assertEquals(0, bare.getViews().length);
    }

    @Test
    public void groupsWithoutIdsShareOneKeyAndTheLaterWins() {
        ServerShowcaseModel showcase = read("{\"groups\":[{\"name\":\"A\"},{\"name\":\"B\"},{\"id\":4}]}");
        // Three groups make two keys: A and B both take -1, with B replacing A, and the group with
        // id 4 and no name gets an empty name.
        assertEquals(2, showcase.groupMap().size());
        assertEquals("B", showcase.groupMap().get(-1L).name);
        assertEquals("", showcase.groupMap().get(4L).name);
        assertTrue(read("{}").getGroups().isEmpty());
    }
}

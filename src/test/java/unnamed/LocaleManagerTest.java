package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The translation rules that every label of the app rests on. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocaleManagerTest {
    @After
    public void clear() {
        LocaleManager.translations.clear();
    }

    @Test
    public void localeTagsAreJoinedAndRemapped() {
        assertEquals("de-AT", LocaleManager.normalizeLocale("de", "AT"));
        assertEquals("fr", LocaleManager.normalizeLocale("fr", ""));
        assertEquals("cht", LocaleManager.normalizeLocale("zh", "TW"));
        assertEquals("he-IL", LocaleManager.normalizeLocale("iw", "IL"));
    }

    @Test
    public void missingTranslationFallsBackToEnglishThenKey() {
        Map<String, String> english = new HashMap<>();
        english.put("Done", "Finished");
        LocaleManager.translations.put("en", english);
        assertEquals("Finished", LocaleManager.translate("Done"));
        assertEquals("Wind", LocaleManager.translate("Wind"));
    }

    @Test
    public void placeholdersTakeArgumentsAndBadIndexesAreDropped() {
        assertEquals("3 of 5", LocaleManager.format("{0} of {1}", "3", "5"));
        assertEquals("a  b", LocaleManager.format("a {7} b", "x"));
    }
}

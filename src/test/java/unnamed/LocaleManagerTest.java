package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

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
        LocaleManager.rtlLayout = false;
        EngineLocator.unregisterThread(Thread.currentThread());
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

    /** A label laid out with glyphs 10 wide, left to right or (with rtlLayout) right to left. */
    private static TextField label(String text) {
        // Display objects are made on a thread with an engine controller.
        EngineLocator.registerThread(new HandlerScheduler(new Handler(Looper.getMainLooper())), Thread.currentThread());
        SelectionHolder fonts = new SelectionHolder(null);
        TextStyle style = new TextStyle("sans-serif", 20f);
        StyleGlyphs glyphs = new StyleGlyphs(fonts, style);
        for (char c : "ab-cd \n12\u05d0".toCharArray()) {
            glyphs.glyphs.put(c, new Glyph(null, null, 0f, 0f, 10f));
        }
        fonts.cache.put(style, glyphs);
        TextField field = new TextField(fonts, style);
        field.text = text;
        return field;
    }

    @Test
    public void labelsEndAtTheirLastLineAndWrapWithinMaxWidth() {
        // Trailing newlines add no line.
        TextField field = label("ab\n\n");
        field.layoutText();
        assertEquals(1, field.lineStarts.size());
        // Letter spacing counts when wrapping: "ab ab" spaced by 5 is 70 wide, more than 50, so it wraps.
        field = label("ab ab");
        field.letterSpacing = 5f;
        field.maxWidth = 50f;
        field.layoutText();
        assertEquals(2, field.lineStarts.size());
        for (Object width : field.lineWidths) {
            assertTrue("line width " + width, (Float) width <= 50f);
        }
        // A hyphen stays at the end of the line that it breaks.
        field = label("ab-cd");
        field.maxWidth = 40f;
        field.layoutText();
        assertEquals(3, ((Number) field.lineStarts.get(1)).intValue());
        // Right to left too, trailing newlines add no line.
        LocaleManager.rtlLayout = true;
        field = label("ab\n\n");
        field.layoutText();
        assertEquals(1, field.layoutHelper.lineStarts.size() - 1);
        // A number after a right-to-left word keeps its digits in order: "1" left of "2".
        field = label("\u05d0 12");
        field.layoutText();
        assertTrue(((DisplayObject) field.layoutHelper.glyphViews.get(2)).getX() < ((DisplayObject) field.layoutHelper.glyphViews.get(3)).getX());
    }
}

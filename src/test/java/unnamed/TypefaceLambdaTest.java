/*
 * Checks that applying a span style to text through a font-resolving factory attaches a FontSpan
 * that holds the typeface the resolver returns. The stub resolver answers both loadFont and
 * resolveFont with the same bold typeface, so whichever path the lambda takes, the span must end
 * up holding that very object.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A span style's font applied to styled text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TypefaceLambdaTest {
    @Test
    public void aResolvedTypefaceStylesTheSpan() {
        Typeface bold = Typeface.DEFAULT_BOLD;
        FontResolver resolver = new FontResolver() {
            @Override
            public TypefaceValue loadFont(CopyState request) {
                return new TypefaceValue(bold);
            }

            @Override
            public TypefaceValue resolveFont(SharedInstances family, CopyTarget weight, int style, int synthesis) {
                return new TypefaceValue(bold);
            }
        };
        SpannableString text = new SpannableString("hello");
        SpanStyle style = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 16383);
        // The lambda is invoked over characters 0 to 5, the whole of "hello", so the span is
        // looked up over that same range below.
        new TypefaceLambda(1, text, new CursorOrTypefaceFactory(new TypefaceResolverState(resolver), 0)).invoke(style, 0, 5);
        // assertSame checks identity, so a typeface that is rebuilt or copied on its way into the
        // span fails, even if it is equal.
        assertSame(bold, text.getSpans(0, 5, FontSpan.class)[0].value);
    }
}

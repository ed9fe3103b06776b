/*
 * Task that reads locale text from a raw resource into the inherited title field. A null locale
 * selects the default locale resource, and a locale whose language code is "en" selects the
 * English one. Any other locale, or a null provider, calls errorFinish with an RsError instead.
 * Failures while reading are rethrown unchanged as unchecked throwables.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.app.R;

public final class LocaleResourceLoader extends BaseItem {
    public final PhotoSource resourceProvider;
    public final String locale;

    public LocaleResourceLoader(String str, PhotoSource radarTile) {
        this.locale = str;
        this.resourceProvider = radarTile;
    }

    @Override
    public final void doRun() {
        try {
            // The provider is only checked for presence; the text itself comes from the app's
            // resources.
            if (this.resourceProvider == null) {
                errorFinish(new RsError("Resoure provider missing"));
            } else {
                String localeId = this.locale;
                Integer resourcesId = null;
                if (localeId == null) {
                    resourcesId = Integer.valueOf(R.raw.locale);
                } else if (LocaleManager.getLanguageCode(localeId).equals("en")) {
                    resourcesId = Integer.valueOf(R.raw.locale_en);
                }
                if (resourcesId == null) {
                    MpLoggerKt.severe("locale not found, locale=" + localeId);
                    errorFinish(new RsError(StringConcat.concat2("Locale not found: ", localeId)));
                    return;
                }
                InputStream inputStream = AppContextHolder.getContext().getResources().openRawResource(resourcesId.intValue());
                inputStream.getClass();
                // Without an explicit charset the reader uses the platform default, which is UTF-8
                // on Android.
                Reader reader = new InputStreamReader(inputStream);
                StringBuilder sb = new StringBuilder();
                // Each read appends only the n characters it actually filled, and -1 marks the end
                // of the stream.
                char[] cArr = new char[8096];
                while (true) {
                    int n = reader.read(cArr);
                    if (n == -1) {
                        break;
                    }
                    sb.append(cArr, 0, n);
                }
                title = sb.toString();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the inferred type T lets a checked exception escape without a throws clause
        // or wrapping. The declared return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}

/*
 * Wraps two platform calls: parsing a comma-separated language-tag string into a LocaleList, and
 * applying such a list to a TextView.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleHelper {

    public static LocaleList toLocaleList(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
    
    public static void setTextLocales(TextView tv, LocaleList locales) {
        tv.setTextLocales(locales);
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A regular expression (kotlin.text.Regex): whole-text matching with its groups, and splitting.
 */
public final class NamePredicate {
    public final Pattern pattern;

    public NamePredicate(String pattern) {
        this(pattern, 0);
    }

    public NamePredicate(String pattern, int flags) {
        this.pattern = Pattern.compile(pattern, flags);
    }

    /**
     * The groups of a match of the whole text, the whole match first; a group that took no part
     * is an empty string. Null when the text does not match.
     */
    public final List<String> parse(CharSequence text) {
        Matcher matcher = this.pattern.matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        ArrayList<String> groups = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            groups.add(group == null ? "" : group);
        }
        return groups;
    }

    public final List<String> match(CharSequence text) {
        return parse(text);
    }

    public final boolean matches(CharSequence text) {
        return this.pattern.matcher(text).matches();
    }

    /**
     * The text around the matches; with a limit above 0, at most that many parts, the last one
     * holding the rest.
     */
    public final List<String> split(CharSequence text, int limit) {
        Matcher matcher = this.pattern.matcher(text);
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        while (matcher.find() && (limit <= 0 || parts.size() < limit - 1)) {
            parts.add(text.subSequence(start, matcher.start()).toString());
            start = matcher.end();
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }
}

package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

/**
 * The group values of a regex match (kotlin.text's MatcherMatchResult.groupValues), which
 * MultiRoleAdapter's kind 15 (a Matcher in first) builds on first use and keeps in second: the
 * whole match first, then each group; a group that took no part reads as an empty string.
 */
public final class LazyItemList extends AbstractList<String> {
    public final MultiRoleAdapter result;

    public LazyItemList(MultiRoleAdapter result) {
        this.result = result;
    }

    @Override
    public final int size() {
        return ((Matcher) this.result.first).groupCount() + 1;
    }

    @Override
    public final String get(int index) {
        String group = ((Matcher) this.result.first).group(index);
        return group == null ? "" : group;
    }
}

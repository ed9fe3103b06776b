/*
 * Initializer callback that chooses its behavior by operationMode. In mode 0 it applies the locale
 * string in holder to LocaleManager. In any other mode it is a Compose traversal visitor: it
 * collects the prefetch state of each visited node into a list kept in holder and tells the
 * traversal to skip that node's subtree.
 */
package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import java.util.List;

public final class ConfigCallback implements ScopeInitializer {
    public final int operationMode;
    public final Holder holder;

    public ConfigCallback(Holder holder, int operationMode) {
        this.operationMode = operationMode;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (operationMode) {
            case 0:
                String localeKey = (String) holder.value;
                // Records the value as the device locale before applying it, so both are set from
                // the same string.
                LocaleManager.deviceLocale = localeKey;
                LocaleManager.setLocale((String) holder.value);
                return Unit.INSTANCE;

            default:
                ValueProvider provider = (ValueProvider) arg;
                androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState vp = ((LazyPrefetchStateNode) provider).prefetchState;
                List list = (List) holder.value;

                if (list != null) {
                    list.add(vp);
                } else {
                    // The list is created on the first visited node and written back to holder, so
                    // later visits append to the same list.
                    list = ArrayExtensions.mutableListOf(new androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState[]{vp});
                }

                holder.value = list;
                // Descendants of this node are not visited, but traversal goes on with the rest of
                // the tree.
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
        }
    }
}

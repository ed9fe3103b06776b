package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A scope of the tree's dependency container: the scopes linked under it and the keys of its
 * components in use; the disposables it hands out (DisposableAction2 kinds 2 and 3) remove them.
 */
public final class ScopeNode {
    public final ArrayList childScopes = new ArrayList();
    public final HashSet activeKeys = new HashSet();
}

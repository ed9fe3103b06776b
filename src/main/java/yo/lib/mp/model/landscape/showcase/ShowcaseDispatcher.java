/*
 * Passes a deferred call from an engine callback into LandscapeShowcaseRepository. The two
 * captured objects and a case index, fixed at construction, pick which repository routine gets
 * them along with the runtime argument.
 */
package yo.lib.mp.model.landscape.showcase;

import unnamed.ScopeInitializer;
import unnamed.PendingResponse;
import unnamed.TransactionScope;
import unnamed.ValueRef;
import unnamed.ValueHolder3;

public final class ShowcaseDispatcher implements ScopeInitializer {
    /**
     * 0 selects finishReadTask; any other value selects ReadTask.queryShowcaseAndGroups.
     */
    public final int lambdaIndex;
    public final Object first;
    public final Object second;

    public ShowcaseDispatcher(int i, Object obj, Object obj2) {
        this.lambdaIndex = i;
        this.first = obj;
        this.second = obj2;
    }

    // Routes the call to one of the repository lambdas, chosen by lambdaIndex
    @Override
    public final Object invoke(Object obj) {
        int i = this.lambdaIndex;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                // Case 0 expects first to be the repository, second a ReadTask and the argument a
                // PendingResponse; wrong types fail with ClassCastException.
                return LandscapeShowcaseRepository.finishReadTask((LandscapeShowcaseRepository) obj3, (LandscapeShowcaseRepository.ReadTask) obj2, (PendingResponse) obj);
            default:
                // Any index other than 0 lands here, with both captured objects cast to
                // ValueHolder3 and the argument to TransactionScope.
                return LandscapeShowcaseRepository.ReadTask.queryShowcaseAndGroups((ValueHolder3) obj3, (ValueHolder3) obj2, (TransactionScope) obj);
        }
    }
}

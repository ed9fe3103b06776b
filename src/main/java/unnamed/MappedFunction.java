package unnamed;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.Network;

/**
 * Guava Function whose behaviour is fixed by mode: 0 and 1 give the source and the target node
 * of an edge of a Network target; any other mode escapes a String with an Escaper.
 */
public final class MappedFunction implements Function {
    public final Object target;
    public final int mode;
    public MappedFunction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            case 0:
                return ((Network) this.target).incidentNodes(object).source();
            case 1:
                return ((Network) this.target).incidentNodes(object).target();
            default:
                // Any mode other than 0 or 1 lands here, so target must be an Escaper and the
                // input a String, or the casts fail.
                return ((Escaper) this.target).escape((String) object);
        }
    }
}

package unnamed;

import java.io.Serializable;

/**
 * A boolean that a lambda and the code around it share and change (kotlin.jvm.internal.Ref.BooleanRef).
 */
public final class BooleanRef implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}

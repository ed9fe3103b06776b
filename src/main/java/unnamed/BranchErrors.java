package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The failure of a when without else that no branch matched (kotlin's NoWhenBranchMatchedException).
 */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}

/*
 * A BaseProvider that also exposes a Constants2 through getUtils.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TrainUtilsProvider extends BaseProvider {
    @NotNull Constants2 getUtils();
}

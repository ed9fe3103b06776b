package unnamed;

import java.util.HashSet;

/**
 * Option flags by name that parts of the app hold while a state lasts (OptionsManager.flags):
 * the landscape actions panel sets its option while hidden and clears it while shown.
 */
public final class OptionFlags {
    public final HashSet options = new HashSet();

    public final void setOption(String option) {
        this.options.add(option);
    }

    public final void clearOption(String option) {
        this.options.remove(option);
    }
}

package unnamed;

/**
 * A node holding the role its semantics block sets (TaskLambda, case 24), as a role code.
 */
public final class PropertyHolder {
    public final int value;

    public PropertyHolder(int value) {
        this.value = value;
    }
}

package unnamed;

/**
 * Holds one MultiRoleHolder as its model.
 */
public final class ValueHolder {
  public final MultiRoleHolder model;

  public ValueHolder(MultiRoleHolder multiRoleHolder) {
    this.model = multiRoleHolder;
  }
}

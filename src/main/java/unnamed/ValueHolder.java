package unnamed;

/**
 * Holds one MultiRoleHolder as its model.
 */
public final class ValueHolder {
  public final MultiRoleHolder model;

  public ValueHolder(MultiRoleHolder multiRoleHolder) {
    this.model = multiRoleHolder;
  }

  // The value it holds, which its readers read and set directly or through getValue/setValue.
  public Object value;

  public final Object getValue() {
    return this.value;
  }

  public final void setValue(Object value) {
    this.value = value;
  }
}

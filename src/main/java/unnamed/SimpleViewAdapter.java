/*
 * StringFormat subclass that passes its JsonConfig and DebugLog straight to the superclass
 * constructor.
 */
package unnamed;

public final class SimpleViewAdapter extends StringFormat {
  /**
   * Adds nothing to StringFormat.
   */
  public SimpleViewAdapter(JsonConfig target, DebugLog delegate) {
    super(target, delegate);
  }
}

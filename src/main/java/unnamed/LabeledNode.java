/*
 * ResponseBase built from a string that also holds a settable InputStreamSource host.
 */
package unnamed;

public abstract class LabeledNode extends ResponseBase {
  public InputStreamSource host;

  public LabeledNode(String str) {
    super(str);
  }
}

/*
 * LayoutTransform with one run method taking a layout node and two lambdas.
 */
package unnamed;

public interface SuspendableAction extends LayoutTransform {
  Object run(LayoutNode layoutNode, ActionLambda actionLambda, LambdaImpl lambdaImpl);
}

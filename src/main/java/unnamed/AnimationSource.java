/*
 * Declares a source whose operations each take a continuation and return an Object, plus access to
 * its DataFlow node.
 */
package unnamed;

public interface AnimationSource {

    Object resolve(ContinuationImpl2 continuationImpl2);

    Object resolveWith(ScopeInitializer scopeInitializer, ContinuationImpl2 continuationImpl2);

    Object process(BinaryFunction binaryFunction, ContinuationImpl2 continuationImpl2);

    DataFlow getNode();

    Object evaluate(ContinuationImpl2 continuation);
}

/*
 * Lets any implementer expose the CallContext it holds through one getter.
 */
package unnamed;

public interface CallContextOwner {
	CallContext getCallContext();
}

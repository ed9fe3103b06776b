/*
 * Declares the one setter through which an implementer receives an ImeKeyListener.
 */
package unnamed;

public interface ImeKeyListenerHolder {
	void setImeKeyListener(ImeKeyListener listener);
}

/*
 * An unchecked Android runtime exception that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class ScriptRuntimeException extends AndroidRuntimeException {

    public ScriptRuntimeException(String message) {
        super(message);
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * An observable property delegate (ValueCell) under the name its users take.
 */
public final class ObservableDelegate extends ValueCell {
    public ObservableDelegate(int kind, Object initialValue, Function2 onChange) {
        super(kind, initialValue, onChange);
    }
}

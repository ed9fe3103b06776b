package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/**
 * An observable float held in a Compose snapshot state (Compose's mutableFloatStateOf). The value
 * is read and written under several names (value, floatValue, float, get/set), all of the same
 * state.
 */
public final class FloatValue implements ValueSource {
    private final MutableFloatState state;

    public FloatValue(float value) {
        this.state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    public final float getFloatValue() {
        return this.state.getFloatValue();
    }

    public final void setFloatValue(float value) {
        this.state.setFloatValue(value);
    }

    @Override
    public final Float getValue() {
        return this.state.getFloatValue();
    }

    public final void setValue(float value) {
        this.state.setFloatValue(value);
    }

    public final float getFloat() {
        return this.state.getFloatValue();
    }

    public final void setFloat(float value) {
        this.state.setFloatValue(value);
    }

    public final float get() {
        return this.state.getFloatValue();
    }

    public final void set(float value) {
        this.state.setFloatValue(value);
    }
}

package yo.lib.mp.model.landscape.ui;

/**
 * Where a boolean control of a landscape keeps its value.
 */
public interface BooleanRepo {
    boolean getB();

    void setB(boolean value);
}

/*
 * Receives a LabelSpec result through its single callback method.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(LabelSpec result);
}

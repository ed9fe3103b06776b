/*
 * A one-method interface; implementers decide what refresh does.
 */
package unnamed;

public interface LocationWorker {
    void refresh();
}

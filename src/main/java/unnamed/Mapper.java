/*
 * Contract for transforming an object, either on its own or together with a ScriptState.
 */
package unnamed;

public interface Mapper {
    Object apply(Object node);

    Object applyWith(ScriptState scriptState, Object o);
}

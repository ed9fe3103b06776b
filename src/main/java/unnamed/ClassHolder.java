/*
 * Declares one accessor that returns a Class object for whatever implements it.
 */
package unnamed;

public interface ClassHolder {
    Class getClazz();
}

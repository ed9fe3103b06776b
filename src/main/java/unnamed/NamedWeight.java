/*
 * Pairs a non-null name with a float weight; a null name throws at getClass.
 */
package unnamed;

public final class NamedWeight {
    public final String name;
    public final float weight;

    public NamedWeight(String name, float weight) {
        name.getClass();
        this.name = name;
        this.weight = weight;
    }
}

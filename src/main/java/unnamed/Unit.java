/*
 * Singleton whose one instance prints as "kotlin.Unit"; the actions return it when they have no
 * result.
 */
package unnamed;

public final class Unit {
    public static final Unit INSTANCE;

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }

    static {
        Unit result = new Unit();
        INSTANCE = result;
    }
}

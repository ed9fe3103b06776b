/*
 * Holds two object references in final fields; either may be null.
 */
package unnamed;

public final class ObjectPair {

    public final Object first;
    public final Object second;

    public ObjectPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
}

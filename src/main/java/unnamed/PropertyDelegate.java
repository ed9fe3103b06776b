/*
 * Interface joining four property-related interfaces and adding access to a value, its getter and
 * its delegate.
 */
package unnamed;

public interface PropertyDelegate extends Property2, ScopeInitializer, PropertyReflection, DelegateProperty {
    Object get(Object obj);

    QueryableSource getGetter();

    Object getDelegate(Object obj);
}
